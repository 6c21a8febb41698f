package app.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws one dot per page, centred horizontally, with the selected page in a darker colour.
 */
public class PageIndicatorView extends View {
	public static final int HEIGHT_UNITS = 52;
	/** The radius of a dot, in units of the view height divided by HEIGHT_UNITS. */
	public static final int DOT_RADIUS_UNITS = 6;
	/** The horizontal space between dots, in the same units. */
	public static final int DOT_GAP_UNITS = 14;

	public int count;
	public int selected;

	public PageIndicatorView(Context context) {
		super(context);
	}

	/**
	 * oldState is not read; only a changed index triggers a redraw.
	 */
	public void setSelectedIndex(int index, int oldState) {
		if (index != this.selected) {
			this.selected = index;
			postInvalidate();
		}
	}

	@Override public void onDraw(Canvas canvas) {
		if (count <= 1) {
			// Once hidden, onDraw is not called again, so raising count later does not bring the
			// view back by itself.
			setVisibility(View.GONE);
			return;
		}

		float scale = getHeight() / (float) HEIGHT_UNITS;
		float gap = DOT_GAP_UNITS * scale;
		float dotRadius = DOT_RADIUS_UNITS * scale;
		float dotDiameter = 2 * dotRadius;

		// Example: height 52 gives scale 1, so three dots span 3*12 + 2*14 = 64 units.
		float chainLength = count * (dotDiameter) + (count - 1) * gap;
		float x = (getWidth() - chainLength) / 2;
		float y = getHeight() / (float) 2;

		canvas.drawColor(Color.WHITE);

		Paint paint = new Paint();
		paint.setAntiAlias(true);
		for (int i = 0; i < count; i++) {
			paint.setColor(i == selected ? 0xFF5D71A0 : 0xFFAFB1B7);
			canvas.drawCircle(x + dotRadius + i * (dotDiameter + gap), y, dotRadius, paint);
		}
	}

	public void setScreenCount(int count) {
		this.count = count;
	}
}
