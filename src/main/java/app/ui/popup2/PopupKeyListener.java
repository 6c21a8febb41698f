/*
 * Back-key listener that dismisses the popup's underlying PopupWindow and consumes the event; any
 * other key returns false so it is handled normally.
 */
package app.ui.popup2;

import android.view.KeyEvent;
import android.view.View;

public class PopupKeyListener implements View.OnKeyListener {
    public final CustomPopWindow popup;

    public PopupKeyListener(CustomPopWindow popup) {
        this.popup = popup;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CustomPopWindow.getPopupWindowOf(popup).dismiss();
            return true;
        }
        return false;
    }
}
