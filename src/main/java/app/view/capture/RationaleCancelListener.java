/*
 * Cancel-button listener whose click takes no action; the AlertDialog simply dismisses itself.
 */
package app.view.capture;

import android.content.DialogInterface;

public final class RationaleCancelListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //DO nothing
    }
}
