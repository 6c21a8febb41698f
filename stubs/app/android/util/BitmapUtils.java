// Stand-in for MobTools' BitmapHelper (com.mob.tools.utils.BitmapHelper), which no served library holds: bitmap helpers.
package app.android.util;

import android.graphics.Bitmap;

public class BitmapUtils {

    /**
     * Cuts the given number of pixels off each side.
     */
    public static Bitmap crop(Bitmap bitmap, int left, int top, int right, int bottom) {
        int width = bitmap.getWidth() - left - right;
        int height = bitmap.getHeight() - top - bottom;
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }
}
