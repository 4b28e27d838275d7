/*
 * Parcelable value holding a single enabled flag. Equality and hash depend only on that flag,
 * CREATOR rebuilds instances, and writeToParcel writes the flag as field 1 inside a header that
 * DialogUtils begins and finishes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class NotificationToggle extends ParcelableBase {
    public static final Parcelable.Creator<NotificationToggle> CREATOR = new ParcelCreators((byte) 16);
    public final boolean enabled;

    public NotificationToggle(boolean enabled) {
        super(0);
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof NotificationToggle)) return false;
        return this.enabled == ((NotificationToggle) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.enabled);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned by beginHeader must reach finishHeader after the field is written,
        // so the header can be completed around it.
        int headerPosition = DialogUtils.beginHeader(parcel, 20293);
        DialogUtils.writeBoolean(parcel, 1, this.enabled);
        DialogUtils.finishHeader(parcel, headerPosition);
    }
}
