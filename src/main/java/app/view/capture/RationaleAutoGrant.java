package app.view.capture;

import com.blankj.utilcode.util.PermissionUtils;

public final class RationaleAutoGrant implements PermissionUtils.b_2 {

    @Override
    public void a(PermissionUtils.b_2.a_2 shouldRequest) {
        shouldRequest.r(true);
    }
}
