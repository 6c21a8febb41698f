/*
 * Cancel listener for the settings prompt; it takes no action, so the dialog closes without
 * opening settings.
 */
package app.view.capture;

import android.content.DialogInterface;

public final class SettingsCancelListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //DO nothing
    }
}
