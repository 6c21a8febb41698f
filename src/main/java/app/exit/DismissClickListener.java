/*
 * Closes the owner's exit dialog and always finishes the given activity.
 */
package app.exit;

import android.app.Activity;
import android.view.View;
import app.exit.AuthManager;

/**
 * 对话框取消，退出应用监听.
 */
public class DismissClickListener implements View.OnClickListener {
    public final Activity activity;
    public final ExitDialog owner;

    /**
     * @param owner    对应的{@link ExitDialog}实例
     * @param activity 对应的{@link Activity}实例
     */
    public DismissClickListener(final ExitDialog owner, final Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }


    @Override
    public void onClick(final View v) {
        // The dialog is dismissed, the callback runs and tracking is re-enabled only when the
        // dialog exists and is showing. The callback is optional.
        if (ExitDialog.getDialog(owner) != null && ExitDialog.getDialog(owner).isShowing()) {
            ExitDialog.getDialog(owner).dismiss();
            if (ExitDialog.getCallback(owner) != null) {
                ExitDialog.getCallback(owner).onDismiss();
            }
            AuthManager.getInstance().setTracking(true);
        }
        // Outside the check, so the activity finishes even when no dialog was shown.
        activity.finish();
    }
}
