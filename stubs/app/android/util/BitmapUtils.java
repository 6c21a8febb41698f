// Stands in for the Mob SDK's bitmap helper (com.mob.tools.utils.BitmapHelper), absent from the repo: downloads an image into the cache folder, crops a bitmap.
package app.android.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapUtils {

	/** Downloads the URL into the cache folder (once per URL) and returns the file's path. */
	public static String downloadToCache(Context context, String url) throws Throwable {
		File dir = new File(context.getCacheDir(), "images");
		dir.mkdirs();
		File file = new File(dir, Integer.toHexString(url.hashCode()));
		if (file.length() > 0) {
			return file.getAbsolutePath();
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			if (conn.getResponseCode() >= 300) {
				throw new Throwable("HTTP " + conn.getResponseCode() + ": " + url);
			}
			InputStream is = conn.getInputStream();
			FileOutputStream fos = new FileOutputStream(file);
			byte[] buf = new byte[8192];
			for (int n = is.read(buf); n > 0; n = is.read(buf)) {
				fos.write(buf, 0, n);
			}
			fos.close();
			is.close();
		} finally {
			conn.disconnect();
		}
		return file.getAbsolutePath();
	}

	/** The bitmap with the given number of pixels cut off each side. */
	public static Bitmap crop(Bitmap bitmap, int left, int top, int right, int bottom) {
		return Bitmap.createBitmap(bitmap, left, top, bitmap.getWidth() - left - right, bitmap.getHeight() - top - bottom);
	}
}
