package app.ui.popup2;

import android.view.MotionEvent;
import android.view.View;

/**
 * 外部点击拦截: consumes touches that land outside the popup's content, so they neither reach the
 * window behind nor dismiss the popup.
 */
public class PopupTouchInterceptor implements View.OnTouchListener {
    public final CustomPopWindow popup;

    public PopupTouchInterceptor(CustomPopWindow popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        // Touch coordinates are relative to the view, so negative or at least width or height
        // means outside the content.
        if ((event.getAction() == MotionEvent.ACTION_DOWN)
                && ((x < 0) || (x >= CustomPopWindow.getWidthOf(popup)) || (y < 0) || (y >= CustomPopWindow.getHeightOf(popup)))) {
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            return true;
        }
        // Touches inside pass on to the popup's own handling.
        return false;
    }
}
