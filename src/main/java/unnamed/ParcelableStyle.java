/*
 * A Parcelable bundle of optional style and layout values, rebuilt from parcels through
 * ParcelableCreator3. Boxed fields stay null when unset and are written with writeSerializable, so
 * a null value survives the round trip, while int fields are written directly. writeToParcel fixes
 * the field order, and because a Parcel is read sequentially, any reader must use the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public final class ParcelableStyle implements Parcelable {
    /**
     * The creator is built with kind byte 3, and Android uses it to create instances from a
     * parcel.
     */
    public static final Parcelable.Creator<ParcelableStyle> CREATOR = new ParcelableCreator3((byte) 3);
    public Locale locale;
    public CharSequence title;
    public CharSequence contentDescription;
    public int lineCount;
    public int offset;
    public Integer paddingStart;
    public Integer paddingEnd;
    public Integer marginStart;
    public Integer marginEnd;
    public Integer marginTop;
    public Integer marginBottom;
    public Integer radius;
    public Integer elevation;
    public Integer rotation;
    public Integer gravity;
    public int anchor;
    public Boolean autoHide;
    public Integer textSize;
    public Integer badgeOffset;
    public Integer textColor;
    public Integer backgroundColor;
    public Integer strokeColor;
    public Integer iconColor;
    public Integer iconSize;
    public Integer maxWidth;
    public String label;
    public int alpha;
    public int minHeight;
    public int minWidth;
    public int maxHeight;
    public Boolean visible;

    /**
     * Sets the defaults: alpha is 255 and visible is true, while minHeight, minWidth and maxHeight
     * start at -2.
     */
    public ParcelableStyle() {
        this.alpha = 255;
        this.minHeight = -2;
        this.minWidth = -2;
        this.maxHeight = -2;
        Boolean bool = Boolean.TRUE;
        this.visible = bool;
    }

    /**
     * Leaves every field at its Java default of null or 0, so alpha is 0 and visible is null here,
     * unlike with the no-argument constructor.
     */
    public ParcelableStyle(int i) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        String string;
        String string2;
        // The write order differs from the declaration order: anchor comes first, and locale,
        // autoHide and badgeOffset come last.
        parcel.writeInt(this.anchor);
        parcel.writeSerializable(this.textSize);
        parcel.writeSerializable(this.textColor);
        parcel.writeSerializable(this.backgroundColor);
        parcel.writeSerializable(this.strokeColor);
        parcel.writeSerializable(this.iconColor);
        parcel.writeSerializable(this.iconSize);
        parcel.writeSerializable(this.maxWidth);
        parcel.writeInt(this.alpha);
        parcel.writeString(this.label);
        parcel.writeInt(this.minHeight);
        parcel.writeInt(this.minWidth);
        parcel.writeInt(this.maxHeight);
        // title and contentDescription are written as plain String values, so any styling spans on
        // a CharSequence are dropped, and null is written as null.
        CharSequence charSequence = this.title;
        if (charSequence != null) {
            string = charSequence.toString();
        } else {
            string = null;
        }
        parcel.writeString(string);
        CharSequence charSequence2 = this.contentDescription;
        if (charSequence2 != null) {
            string2 = charSequence2.toString();
        } else {
            string2 = null;
        }
        parcel.writeString(string2);
        parcel.writeInt(this.lineCount);
        parcel.writeSerializable(this.paddingStart);
        parcel.writeSerializable(this.paddingEnd);
        parcel.writeSerializable(this.marginStart);
        parcel.writeSerializable(this.marginEnd);
        parcel.writeSerializable(this.marginTop);
        parcel.writeSerializable(this.marginBottom);
        parcel.writeSerializable(this.radius);
        parcel.writeSerializable(this.gravity);
        parcel.writeSerializable(this.elevation);
        parcel.writeSerializable(this.rotation);
        parcel.writeSerializable(this.visible);
        // Locale is Serializable, so it goes through writeSerializable like the boxed values.
        parcel.writeSerializable(this.locale);
        parcel.writeSerializable(this.autoHide);
        parcel.writeSerializable(this.badgeOffset);
    }
}
