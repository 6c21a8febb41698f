// Stand-in for MobTools' BitmapProcessor (com.mob.tools.gui), which no served library holds: loads images by URL through a memory and a disk cache.
package app.paging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ImageCache {

    public static class ImageOptions {
        public int reqWidth;
        public int reqHeight;
        public int quality;
        public long fileSizeHint;
    }

    public interface ImageLoadListener {

        void onBitmapLoaded(String url, Bitmap bitmap);
    }

    private static File cacheDir;
    private static ScheduledThreadPoolExecutor executor;
    private static final LruCache<String, Bitmap> memory =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };

    public static synchronized void prepare(Context context) {
        cacheDir = new File(context.getApplicationContext().getCacheDir(), "images");
    }

    /**
     * Makes the disk cache folder and starts the loader threads.
     */
    public static synchronized void warmUp() {
        if (cacheDir != null) {
            cacheDir.mkdirs();
        }
        if (executor == null) {
            executor = new ScheduledThreadPoolExecutor(2);
        }
    }

    public static Bitmap loadFromMemory(String url, ImageOptions options) {
        return memory.get(url);
    }

    public static Bitmap loadFromDisk(String url, ImageOptions options) {
        File file = diskFile(url);
        if (file == null || !file.exists()) {
            return null;
        }
        Bitmap bitmap = decode(file, options);
        if (bitmap != null) {
            memory.put(url, bitmap);
        }
        return bitmap;
    }

    /**
     * The bitmap from memory, or else from disk; null when neither holds it.
     */
    public static Bitmap getCachedBitmap(String url, ImageOptions options) {
        Bitmap bitmap = loadFromMemory(url, options);
        return bitmap != null ? bitmap : loadFromDisk(url, options);
    }

    /**
     * After the delay, on a loader thread: the cached bitmap, or else the downloaded one; the
     * listener gets null when the download fails.
     */
    public static void load(final String url, final ImageOptions options, final boolean disk, final boolean mem,
                            long delay, final ImageLoadListener listener) {
        warmUp();
        executor.schedule(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = mem ? loadFromMemory(url, options) : null;
                if (bitmap == null && disk) {
                    bitmap = loadFromDisk(url, options);
                }
                if (bitmap == null) {
                    bitmap = download(url, options, disk);
                    if (bitmap != null && mem) {
                        memory.put(url, bitmap);
                    }
                }
                if (listener != null) {
                    listener.onBitmapLoaded(url, bitmap);
                }
            }
        }, delay, TimeUnit.MILLISECONDS);
    }

    private static Bitmap download(String url, ImageOptions options, boolean disk) {
        File file = null;
        try {
            file = disk ? diskFile(url) : File.createTempFile("image", null, cacheDir);
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                conn.disconnect();
            }
            Bitmap bitmap = decode(file, options);
            if (bitmap == null || !disk) {
                file.delete();
            }
            return bitmap;
        } catch (Throwable t) {
            if (file != null) {
                file.delete();
            }
            return null;
        }
    }

    private static Bitmap decode(File file, ImageOptions options) {
        byte[] data;
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            data = out.toByteArray();
        } catch (Throwable t) {
            return null;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        if (options != null && options.reqWidth > 1 && options.reqHeight > 1) {
            decode.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, decode);
            int sample = 1;
            while (decode.outWidth / (sample * 2) >= options.reqWidth
                    && decode.outHeight / (sample * 2) >= options.reqHeight) {
                sample *= 2;
            }
            decode.inJustDecodeBounds = false;
            decode.inSampleSize = sample;
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length, decode);
    }

    private static File diskFile(String url) {
        if (cacheDir == null) {
            return null;
        }
        cacheDir.mkdirs();
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            return new File(cacheDir, String.format("%032x", new BigInteger(1, digest)));
        } catch (Throwable t) {
            return null;
        }
    }
}
