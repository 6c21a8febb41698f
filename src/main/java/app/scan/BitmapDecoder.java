/*
 * Decodes an image file scaled down toward the screen's longer side: a first pass reads only the
 * bounds, and a second pass decodes with a whole-number sample size.
 */
package app.scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

public class BitmapDecoder {
    public static Bitmap decodeSampledBitmap(Context context, String pathName) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        int min =  displayMetrics.widthPixels;
        int max =  displayMetrics.heightPixels;

        int maxSize = min;
        if(min < max) maxSize =  max;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This pass only fills outWidth and outHeight; no pixels are decoded.
        BitmapFactory.decodeFile(pathName, options);

        int imageWidth = options.outWidth;
        int imageHeight  = options.outHeight;
        int inSampleSize = 1;

        // sample down by the larger of the two size ratios to the screen
        if (imageWidth > maxSize || imageHeight > maxSize) {
            // Integer ratios: on a 1080x1920 screen, a 4000x3000 image gives widthRatio 2 and
            // heightRatio 1, so inSampleSize is 2; a 2500x1000 image gives 1 and 0, so it stays
            // unsampled.
            final int widthRatio = imageWidth / maxSize;
            final int heightRatio = imageHeight / maxSize;

            if (heightRatio >= 1 & heightRatio >= widthRatio) {
                inSampleSize = heightRatio;
            }
            if (widthRatio >= 1 & widthRatio > heightRatio) {
                inSampleSize = widthRatio;
            }
        }

        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(pathName, options);
    }

}
