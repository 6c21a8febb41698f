/*
 * Parcelable creator that rebuilds PermissionInfo objects from a Parcel: the untyped interface
 * methods forward to typed helpers, which call PermissionInfo's Parcel constructor or allocate an
 * array.
 */
package auth.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.support.api.entity.auth.PermissionInfo;

/**
 * 描述：权限信息解析器
 *
 */
public final class PermissionInfoCreator implements Parcelable.Creator{

    @Override
    public Object createFromParcel(Parcel source) {
        return createPermissionInfo(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newPermissionInfoArray(size);
    }

    public PermissionInfo createPermissionInfo(Parcel in) {
        return new PermissionInfo(in);
    }

    /**
     * Every slot of the returned array starts as null, and nothing here fills it.
     */
    public PermissionInfo[] newPermissionInfoArray(int size) {
        return new PermissionInfo[size];
    }
}
