/*
 * Parcelable snapshot of an activity: its identity hash, canonical class name and launch intent.
 * fromActivity captures these from a live activity, equals compares all three, and writeToParcel
 * serializes them as numbered fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class ActivityState extends ParcelableBase {
    public static final Parcelable.Creator<ActivityState> CREATOR = new ParcelCreator((byte) 11);
    public final int activityHash;
    public final String activityName;
    public final Intent activityIntent;

    public ActivityState(int i, String str, Intent intent) {
        super(0);
        this.activityHash = i;
        this.activityName = str;
        this.activityIntent = intent;
    }

    public static ActivityState fromActivity(Activity activity) {
        // getCanonicalName returns null for anonymous or local classes, so activityName can be
        // null; equals copes with that through Objects.equals.
        String canonicalName = activity.getClass().getCanonicalName();
        Intent intent = activity.getIntent();
        return new ActivityState(activity.hashCode(), canonicalName, intent);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivityState)) {
            return false;
        }
        ActivityState activityState = (ActivityState) obj;
        return this.activityHash == activityState.activityHash && Objects.equals(this.activityName, activityState.activityName) && Objects.equals(this.activityIntent, activityState.activityIntent);
    }

    @Override
    public final int hashCode() {
        // Only activityHash is used, and equal objects always share it, so hashCode agrees with
        // equals.
        return this.activityHash;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields are written with ids 1 to 3 between beginObjectHeader and finishObjectHeader,
        // which takes the position returned here; the reading side must use the same ids.
        int headerPosition = ResourceDisposer.beginObjectHeader(parcel, 20293);
        ResourceDisposer.writeInt(parcel, 1, this.activityHash);
        ResourceDisposer.writeString(parcel, 2, this.activityName);
        ResourceDisposer.writeParcelable(parcel, 3, this.activityIntent, i);
        ResourceDisposer.finishObjectHeader(parcel, headerPosition);
    }
}
