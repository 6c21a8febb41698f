/*
 * Custom view that draws a close icon in its top-right quarter: a grey rectangle crossed by two
 * white diagonal lines scaled by ratio.
 */
package app.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class CrossIconView extends View {
	public float ratio;

	public CrossIconView(Context context) {
		super(context);
	}

	@Override public void onDraw(Canvas canvas) {
		final int halfWidth = getWidth() / 2;
		final int halfHeight = getHeight() / 2;

		// Draw the background.
		final Paint paintBack = new Paint();
		paintBack.setAntiAlias(true);
		paintBack.setColor(0xFFA0A0A0);
		canvas.drawRect(halfWidth, 0, getWidth(), halfHeight, paintBack);

		// Draw the cross
		Paint paintCross = new Paint();
		paintCross.setAntiAlias(true);
		paintCross.setStrokeWidth(3 * ratio);
		paintCross.setColor(Color.WHITE);
		// With width 100 and ratio 2, each line spans x from 66 to 84 and y from 16 to 34, so the
		// cross sits inside the grey quarter when the view is square.
		canvas.drawLine(halfWidth + 8f * ratio, 8f * ratio, getWidth() - 8f * ratio, halfWidth - 8f * ratio, paintCross);
		canvas.drawLine(halfWidth + 8f * ratio, halfWidth - 8f * ratio, getWidth() - 8f * ratio, 8f * ratio, paintCross);
	}

	public void setRatio(float ratio) {
		this.ratio = ratio;
	}
}
