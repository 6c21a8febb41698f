// Stands in for HMS base's PermissionInfo, which no served library holds; PermissionInfoCreator builds one from a parcel.
package com.huawei.hms.support.api.entity.auth;

import android.os.Parcel;

public class PermissionInfo {
    private final String permission;

    public PermissionInfo(Parcel in) {
        this.permission = in.readString();
    }
}
