package app.view.capture;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;

import com.blankj.utilcode.util.ScreenUtils;

public final class SettingsRedirectCallback implements PermissionUtils.ThemeCallback {

    @Override
    public void onActivityCreate(Activity activity) {
        // Called when the request redirects to settings; the work is handed to ScreenUtils.setFullScreen.
        ScreenUtils.setFullScreen(activity);
    }
}
