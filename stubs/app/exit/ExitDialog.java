// Stands in for an SDK exit dialog (unidentified; absent from the repo): a dialog over an activity that exit closes both of.
package app.exit;

import android.app.Activity;
import android.app.Dialog;

public class ExitDialog {

	public interface Callback {
		void onDismiss();
	}

	public Activity activity;
	public Dialog dialog;
	public Callback callback;

	public static Dialog getDialog(ExitDialog owner) {
		return owner.dialog;
	}

	public static Callback getCallback(ExitDialog owner) {
		return owner.callback;
	}

	/** Dismisses the dialog and finishes its activity. */
	public static void exit(ExitDialog owner) {
		if (owner.dialog != null && owner.dialog.isShowing()) {
			owner.dialog.dismiss();
		}
		if (owner.activity != null) {
			owner.activity.finish();
		}
	}
}
