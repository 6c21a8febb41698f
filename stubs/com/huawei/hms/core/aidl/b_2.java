// Stands in for HMS base's DataBuffer (obfuscated com.huawei.hms.core.aidl.b), which no served library holds: the parcel the AIDL binders carry.
package com.huawei.hms.core.aidl;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.aidl.api.ParcelableAidlCreator;

public class b_2 implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<b_2> CREATOR = new ParcelableAidlCreator();

    public String URI;
    public Bundle body;

    public b_2(String uri) {
        this.URI = uri;
    }

    public b_2(Parcel in, Object unused) {
        this.URI = in.readString();
        this.body = in.readBundle(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(URI);
        out.writeBundle(body);
    }
}
