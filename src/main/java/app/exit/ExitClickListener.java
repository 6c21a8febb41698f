/*
 * Sends a click on the dialog's exit button to ExitDialog.exit for the owning dialog.
 */
package app.exit;

import android.view.View;

/**
 * 对话框退出按钮监听.
 */
public class ExitClickListener implements View.OnClickListener {

    public final ExitDialog owner;

    public ExitClickListener(final ExitDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        ExitDialog.exit(owner);
    }
}
