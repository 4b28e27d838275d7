/*
 * Carries an integer code and an Extras object across a Parcel. The value is written as a headed
 * block: field 1 is the code, field 2 the extras. The header is closed after both fields, and
 * CREATOR rebuilds instances from a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcelable extends ParcelableBase {
    public static final Parcelable.Creator<ResultParcelable> CREATOR = new SurveyPointMultipleLogicCreator((byte) 25);

    public final int code;
    public final Extras extras;

    public ResultParcelable(int code, Extras extras) {
        super(0);
        this.code = code;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header position returned here must be passed to finishHeader after the fields are
        // written.
        int header = ResourceDisposer.beginHeader(parcel, 20293);
        ResourceDisposer.writeInt(parcel, 1, this.code);
        ResourceDisposer.writeParcelable(parcel, 2, this.extras, i);
        ResourceDisposer.finishHeader(parcel, header);
    }
}
