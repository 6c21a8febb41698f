/*
 * Parcelable.Creator that rebuilds a UriPayload from a Uri followed by two ints.
 */
package app.uri.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class UriDataCreator implements Parcelable.Creator {

    public UriPayload readFromParcel(Parcel parcel) {
        // Reads must follow the write order: the Uri first, then the two ints. Passing Uri's class
        // loader lets readParcelable resolve the Uri class.
        Uri uri = parcel.readParcelable(Uri.class.getClassLoader());
        int first = parcel.readInt();
        int second = parcel.readInt();
        return new UriPayload(uri, first, second);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public UriPayload[] createArray(int size) {
        return new UriPayload[size];
    }
}
