package app.uri.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Uri with two ints, written to a parcel in the order UriDataCreator reads them back.
 */
public class UriPayload implements Parcelable {
    public static final UriDataCreator CREATOR = new UriDataCreator();

    public final Uri uri;
    public final int first;
    public final int second;

    public UriPayload(Uri uri, int first, int second) {
        this.uri = uri;
        this.first = first;
        this.second = second;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null uri is written as a null entry, not skipped.
        dest.writeParcelable(uri, flags);
        dest.writeInt(first);
        dest.writeInt(second);
    }
}
