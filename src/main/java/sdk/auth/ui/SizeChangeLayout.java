/*
 * LinearLayout that forwards each size change, with the new and old width and height, to an
 * optional listener after the base class has handled it.
 */
package sdk.auth.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SizeChangeLayout extends LinearLayout {

	public OnSizeChangedListener listener;

	public SizeChangeLayout(Context context) {
		super(context);
	}

	public SizeChangeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setListener(OnSizeChangedListener listener) {
		this.listener = listener;
	}

	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// With no listener set, size changes get only the base layout handling.
		if (listener != null) {
			listener.onResize(w, h, oldw, oldh);
		}
	}

	public interface OnSizeChangedListener {
		public void onResize(int w, int h, int oldw, int oldh);
	}

}
