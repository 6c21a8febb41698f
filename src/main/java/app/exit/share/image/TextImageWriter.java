/*
 * Renders text lines, each at its own size, into a JPEG file and records the image's size.
 * writeImage measures every line to size the bitmap, draws the lines top to bottom, writes the
 * compressed bitmap to the path, then copies the dimensions into ImageSize. Measured values live
 * in static fields, so overlapping calls overwrite each other's.
 */
package app.exit.share.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.FileOutputStream;

import sdk.auth.core.log.SdkLogger;

public class TextImageWriter {

	/**
	 * Per-line text heights from the measuring pass, reused to place baselines; with three slots,
	 * a fourth line throws and the call returns false.
	 */
	public static int[] lineHeights = new int[3];

	public static int totalHeight = 15;
	public static int bitmapWidth = 270;

	public static float[] textSizes = new float[]{60, 30, 10};
	public static int textColor = Color.WHITE;
	public static int backgroundColor = Color.TRANSPARENT;

	public static int jpegQuality = 100;

	// Renders each line with its own text size into a JPEG at the given path.
	public static boolean writeImage(String path, String[] text) {
		try {
			Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			textPaint.setColor(textColor);
			// Reset so the width and height reflect only this call's text.
			bitmapWidth = 0;
			totalHeight = 0;
			for (int i = 0; i < text.length; i++) {
				textPaint.setTextSize(textSizes[i]);

				Rect bounds = new Rect();
				textPaint.getTextBounds(text[i], 0, text[i].length(), bounds);
				if (bitmapWidth < bounds.width()) {
					bitmapWidth = bounds.width();
				}
				lineHeights[i] = bounds.height();
				//set line height to 2 times of text height
				totalHeight += bounds.height() * 2;
			}

			// No lines, or only empty ones, give zero width, so createBitmap throws and the call
			// returns false.
			Bitmap bmp = Bitmap.createBitmap(bitmapWidth, totalHeight, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bmp);

			canvas.drawColor(backgroundColor);

			int yPos = 0;
			for (int i = 0; i < text.length; i++) {
				textPaint.setTextSize(textSizes[i]);
				// Baseline moves down by this line's height plus the previous line's: heights 40
				// and 20 put baselines at 40 and 100.
				yPos += lineHeights[i];
				if (i > 0) {
					yPos += lineHeights[i - 1];
				}
				canvas.drawText(text[i], 0, yPos, textPaint);
			}

			SdkLogger.getInstance().log("ShareSDK", "path:" + path);
			try (FileOutputStream fos = new FileOutputStream(path)) {
				if (!bmp.compress(Bitmap.CompressFormat.JPEG, jpegQuality, fos)) {
					return false;
				}
			}
			// Set only after a successful compress, so a failed call leaves ImageSize as it was.
			ImageSize.width = bitmapWidth;
			ImageSize.height = totalHeight;

			return true;
		} catch (Throwable e) {
			SdkLogger.getInstance().log("ShareSDK", "e:" + e.toString());
			SdkLogger.getInstance().log("ShareSDK", "writeImage catch: " + e);
			return false;
		}
	}
}
