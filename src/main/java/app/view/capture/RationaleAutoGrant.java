/*
 * Answers every rationale prompt at once with again(true), so the request goes on without showing
 * the user any explanation.
 */
package app.view.capture;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

public final class RationaleAutoGrant implements PermissionUtils.OnRationaleListener {

    @Override
    public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        shouldRequest.again(true);
    }
}
