/*
 * Button listener that opens the app's system details page through PermissionUtils, where
 * permissions can be changed by hand.
 */
package app.view.capture;

import android.content.DialogInterface;

import com.blankj.utilcode.util.PermissionUtils;

public final class OpenSettingsListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionUtils.launchAppDetailsSettings();
    }
}
