package app.view.capture;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;

import d.f.a.b.Ma;

public final class SettingsRedirectCallback implements PermissionUtils.d_2 {

    @Override
    public void h(Activity activity) {
        // Called when the request redirects to settings; the work is handed to Ma.Y.
        Ma.Y(activity);
    }
}
