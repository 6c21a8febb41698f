/*
 * Watches the owner dialog's key events and calls ExitDialog.exit when the back key is released.
 */
package app.exit;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 对话框按键监听.
 */
public class ExitKeyListener implements DialogInterface.OnKeyListener {

    public final ExitDialog owner;

    public ExitKeyListener(final ExitDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
        // Exit runs once per back press, on its key-up event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            ExitDialog.exit(owner);
        }
        // Returns false even after exiting, so the event is not consumed and the dialog's own key
        // handling still runs.
        return false;
    }
}
