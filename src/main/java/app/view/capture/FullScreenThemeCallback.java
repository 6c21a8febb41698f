package app.view.capture;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * Makes each screen PermissionUtils opens for a request full screen, as soon as that screen is
 * created.
 */
public final class FullScreenThemeCallback implements PermissionUtils.ThemeCallback {

    @Override
    public void onActivityCreate(Activity activity) {
        // Called when the permission request's own activity is created; the work is handed to
        // ScreenUtils.setFullScreen.
        ScreenUtils.setFullScreen(activity);
    }
}
