// Stands in for the Mob SDK's resource helper (com.mob.tools.utils.ResHelper), absent from the repo: resources, the cache folder, objects kept in files.
package app.android.util;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class MediaUtil {

	/** The id of the app's string resource of that name, or 0 when there is none. */
	public static int getStringRes(Context context, String name) {
		return context.getResources().getIdentifier(name, "string", context.getPackageName());
	}

	public static String getCachePath(Context context) {
		return context.getCacheDir().getAbsolutePath();
	}

	/** The object serialized in the file, or null when it cannot be read. */
	public static Object readObject(String path) {
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(path))) {
			return in.readObject();
		} catch (Throwable t) {
			return null;
		}
	}

	public static boolean writeObject(String path, Object object) {
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path))) {
			out.writeObject(object);
			return true;
		} catch (Throwable t) {
			return false;
		}
	}
}
