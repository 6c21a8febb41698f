// Stands in for HMS base's Scope, which no served library holds; ScopeCreator builds one from a parcel.
package com.huawei.hms.support.api.entity.auth;

import android.os.Parcel;

public class Scope {
    private final String uri;

    public Scope(Parcel in) {
        this.uri = in.readString();
    }
}
