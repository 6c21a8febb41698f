/*
 * Parcelable.Creator that rebuilds b_2 values by passing the parcel to the b_2(Parcel, null)
 * constructor. The untyped interface methods delegate to the typed helpers.
 */
package app.aidl.api;

import android.os.Parcel;
import android.os.Parcelable;
import com.huawei.hms.core.aidl.b_2;

public final class ParcelableAidlCreator implements Parcelable.Creator {
    public b_2 readFromParcel(Parcel parcel) {
        return new b_2(parcel, null);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public b_2[] createArray(int size) {
        return new b_2[size];
    }
}
