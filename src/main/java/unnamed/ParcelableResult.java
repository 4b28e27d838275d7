/*
 * Makes an int code and a SignInAccountRequest parcelable. writeToParcel stores them as fields 1
 * and 2 between a header that g40.Y opens and g40.c0 closes, and CREATOR rebuilds the object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableResult extends o6 {
    public static final Parcelable.Creator<ParcelableResult> CREATOR = new eq8((byte) 25);
    public final int code;
    public final SignInAccountRequest payload;

    public ParcelableResult(int code, SignInAccountRequest payload) {
        super(0);
        this.code = code;
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position Y returns lets c0 fill in the header after the fields are written.
        int headerStart = g40.Y(parcel, 20293);
        g40.O(parcel, 1, this.code);
        g40.S(parcel, 2, this.payload, i);
        g40.c0(parcel, headerStart);
    }
}
