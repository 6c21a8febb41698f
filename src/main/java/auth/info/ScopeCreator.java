/*
 * Rebuilds Scope objects from a Parcel by forwarding the untyped creator methods to typed ones
 * that call Scope's Parcel constructor or allocate a Scope array.
 */
package auth.info;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.support.api.entity.auth.Scope;

/**
 * 描述：域解析器
 */
public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return createScope(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newScopeArray(size);
    }

    public Scope createScope(Parcel in) {
        return new Scope(in);
    }

    /**
     * Array elements start as null.
     */
    public Scope[] newScopeArray(int size) {
        return new Scope[size];
    }
}
