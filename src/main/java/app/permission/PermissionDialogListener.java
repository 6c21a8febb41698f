/*
 * Dialog button listener that, for any button pressed, forwards its stored target, permissions and
 * request code to PermissionRequest.requestPermissions.
 */
package app.permission;

import android.content.DialogInterface;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final String[] permissions;
    public final int requestCode;

    public PermissionDialogListener (Object target, String[] permissions, int requestCode) {
        this.target = target;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionRequest.requestPermissions(this.target, this.permissions, this.requestCode);
    }
}
