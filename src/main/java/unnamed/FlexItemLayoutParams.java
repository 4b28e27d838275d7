/*
 * Holds the flex layout parameters of one child view: grow and shrink factors, basis percentage,
 * self alignment, size limits and a wrap-before flag. These sit on top of the width, height and
 * margins it inherits. The getters expose the fields through FlexItem, and the item can be written
 * to a Parcel and recreated through CREATOR.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

public final class FlexItemLayoutParams extends FlexLayoutParamsBase implements FlexItem {

    public static final Parcelable.Creator<FlexItemLayoutParams> CREATOR =
            new FlexItemCreator((byte) 9);

    public int alignSelf = -1;

    public int maxHeight = 0xFFFFFF;

    public int maxWidth = 0xFFFFFF;

    public int minHeight;

    public int minWidth;

    public float flexBasisPercent = -1.0f;
    public float flexGrow;
    public float flexShrink = 1.0f;
    public boolean wrapBefore;

    public FlexItemLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlexItemLayoutParams(int width, int height) {
        super(width, height);
    }

    @Override
    public final float getFlexBasisPercent() {
        return flexBasisPercent;
    }

    /**
     * Margins, width and height are not stored in this class; these getters return the fields
     * inherited from the base layout params.
     */
    @Override
    public final int getRightMargin() {
        return this.rightMargin;
    }

    @Override
    public final int getMinWidth() {
        return minWidth;
    }

    @Override
    public final boolean isWrapBefore() {
        return wrapBefore;
    }

    @Override
    public final int getMaxHeight() {
        return maxHeight;
    }

    @Override
    public final int getMinHeight() {
        return minHeight;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getOrder() {
        // Returns the constant 1; no field of this class holds an order value.
        return 1;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final int getAlignSelf() {
        return alignSelf;
    }

    @Override
    public final float getFlexShrink() {
        return flexShrink;
    }

    @Override
    public final int getMaxWidth() {
        return maxWidth;
    }

    /**
     * Only the maximum and minimum width have setters; the other limits are changed through the
     * public fields.
     */
    @Override
    public final void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    @Override
    public final int getBottomMargin() {
        return this.bottomMargin;
    }

    @Override
    public final int getLeftMargin() {
        return this.leftMargin;
    }

    @Override
    public final int getTopMargin() {
        return this.topMargin;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Parcel data is read back by position. This write order, 15 values from flexGrow to
        // width, is therefore the layout any reader of the parcel must follow.
        parcel.writeFloat(flexGrow);
        parcel.writeFloat(flexShrink);
        parcel.writeInt(alignSelf);
        parcel.writeFloat(flexBasisPercent);
        parcel.writeInt(maxWidth);
        parcel.writeInt(minWidth);
        parcel.writeInt(minHeight);
        parcel.writeInt(maxHeight);
        // The boolean is stored as a byte: 1 for true, 0 for false.
        parcel.writeByte(wrapBefore ? (byte) 1 : 0);
        parcel.writeInt(bottomMargin);
        parcel.writeInt(leftMargin);
        parcel.writeInt(rightMargin);
        parcel.writeInt(topMargin);
        parcel.writeInt(height);
        parcel.writeInt(width);
    }

    @Override
    public final void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    @Override
    public final float getFlexGrow() {
        return flexGrow;
    }
}
