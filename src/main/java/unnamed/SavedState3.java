/*
 * Saved view state that adds one flag to its parent's state. The flag is written to and read from
 * the parcel as an int, after the parent's data.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState3 extends ViewSavedState {
    public static final Parcelable.Creator<SavedState3> CREATOR = new SavedStateCreator((byte) 2);
    public boolean closeCurrentlyVisible;

    public SavedState3(Parcelable parcelable) {
        super(parcelable);
    }

    public SavedState3(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        boolean z = false;
        // Only 1 reads back as true and any other int gives false, which matches writeToParcel
        // writing 1 or 0.
        if (parcel.readInt() == 1) {
            z = true;
        }
        this.closeCurrentlyVisible = z;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // This must stay after super.writeToParcel, because the parcel constructor reads the flag
        // after the parent's fields.
        parcel.writeInt(this.closeCurrentlyVisible ? 1 : 0);
    }
}
