/*
 * Holds the shareable drawing state for FocusRingDrawable: two ring colours with "set" flags,
 * stroke widths and a gap, a fraction and a size for each corner, an inset, a tint, an intrinsic
 * size, bounds and a state set. The copy constructor clones another state field by field so that a
 * new drawable can start from it, and both newDrawable methods hand this state object to a new
 * FocusRingDrawable. getChangingConfigurations merges this state's flags with those of an optional
 * delegate ConstantState.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.focus.FocusRingDrawable;

import java.util.Arrays;

public final class FocusRingState extends Drawable.ConstantState {
    /**
     * Optional wrapped state; only its changing-configuration flags are read here, and copies
     * share it by reference.
     */
    public Drawable.ConstantState delegate;
    public int changingConfigurations = 0;
    public boolean innerColorSet = false;
    /**
     * The integer fields start at Integer.MIN_VALUE and the float fields at NaN until they are
     * assigned; the two colours also have separate boolean flags.
     */
    public int innerColor = Integer.MIN_VALUE;
    public boolean outerColorSet = false;
    public int outerColor = Integer.MIN_VALUE;
    public int innerStrokeWidth = Integer.MIN_VALUE;
    public int outerStrokeWidth = Integer.MIN_VALUE;
    public int strokeGap = Integer.MIN_VALUE;
    public float topLeftCornerFraction = Float.NaN;
    public int topLeftCornerSize = Integer.MIN_VALUE;
    public float topRightCornerFraction = Float.NaN;
    public int topRightCornerSize = Integer.MIN_VALUE;
    public float bottomRightCornerFraction = Float.NaN;
    public int bottomRightCornerSize = Integer.MIN_VALUE;
    public float bottomLeftCornerFraction = Float.NaN;
    public int bottomLeftCornerSize = Integer.MIN_VALUE;
    public float insetFraction = Float.NaN;
    public int inset = Integer.MIN_VALUE;
    public TintSpec tint = null;
    public int intrinsicWidth = Integer.MIN_VALUE;
    public int intrinsicHeight = Integer.MIN_VALUE;
    public Rect bounds = null;
    /**
     * Starts as the shared FocusRingDrawable.N array; only the copy constructor gives an instance
     * its own copy.
     */
    public int[] stateSet = FocusRingDrawable.N;

    /**
     * A null other leaves every field at its initial value, with delegate null and
     * changingConfigurations 0.
     */
    public FocusRingState(FocusRingState other) {
        StateListTint emptyTint = null;
        this.tint = null;
        this.intrinsicWidth = Integer.MIN_VALUE;
        this.intrinsicHeight = Integer.MIN_VALUE;
        this.bounds = null;
        this.stateSet = FocusRingDrawable.N;
        if (other != null) {
            this.delegate = other.delegate;
            this.changingConfigurations = other.changingConfigurations;
            this.innerColorSet = other.innerColorSet;
            this.innerColor = other.innerColor;
            this.outerColorSet = other.outerColorSet;
            this.outerColor = other.outerColor;
            this.innerStrokeWidth = other.innerStrokeWidth;
            this.outerStrokeWidth = other.outerStrokeWidth;
            this.strokeGap = other.strokeGap;
            this.topLeftCornerFraction = other.topLeftCornerFraction;
            this.topLeftCornerSize = other.topLeftCornerSize;
            this.topRightCornerFraction = other.topRightCornerFraction;
            this.topRightCornerSize = other.topRightCornerSize;
            this.bottomRightCornerFraction = other.bottomRightCornerFraction;
            this.bottomRightCornerSize = other.bottomRightCornerSize;
            this.bottomLeftCornerFraction = other.bottomLeftCornerFraction;
            this.bottomLeftCornerSize = other.bottomLeftCornerSize;
            this.insetFraction = other.insetFraction;
            this.inset = other.inset;
            this.intrinsicWidth = other.intrinsicWidth;
            this.intrinsicHeight = other.intrinsicHeight;
            // The tint is copied so that both states can change independently.
            TintSpec sourceTint = other.tint;
            if (sourceTint instanceof TintValue) {
                this.tint = ((TintValue) sourceTint).toBuilder().build();
            } else if (sourceTint instanceof StateListTint) {
                StateListTint stateList = (StateListTint) sourceTint;
                // StateListTint is rebuilt through a builder: the outer stateSpecs and values
                // arrays are new and sized like the source arrays, but only the first count
                // entries are copied, and those entries (int[] rows and TintValue objects) are the
                // same references as in the source.
                StateListTintBuilder builder = new StateListTintBuilder((byte) 6);
                int count = builder.count = stateList.count;
                builder.defaultIndex = stateList.defaultIndex;
                int[][] stateSpecs = stateList.stateSpecs;
                int[][] copiedSpecs = (int[][]) (builder.stateSpecs = new int[stateSpecs.length][]);
                TintValue[] values = stateList.values;
                builder.values = new TintValue[values.length];
                System.arraycopy(stateSpecs, 0, copiedSpecs, 0, count);
                System.arraycopy(values, 0, (TintValue[]) builder.values, 0, builder.count);
                // A count of 0 leaves tint null instead of producing an empty StateListTint.
                this.tint = builder.count != 0 ? new StateListTint(builder) : emptyTint;
            } else {
                // Any other tint, including null, is shared as it is.
                this.tint = sourceTint;
            }
            if (other.bounds != null) {
                // Bounds get a new Rect, so changing one state's bounds leaves the other's
                // unchanged.
                this.bounds = new Rect(other.bounds);
            }
            int[] sourceStateSet = other.stateSet;
            this.stateSet = Arrays.copyOf(sourceStateSet, sourceStateSet.length);
        }
    }

    @Override
    public final int getChangingConfigurations() {
        Drawable.ConstantState delegate = this.delegate;
        // Example: own flags 0x4 and delegate flags 0x80 give 0x84; a null delegate contributes 0.
        int delegateConfigurations = delegate != null ? delegate.getChangingConfigurations() : 0;
        return this.changingConfigurations | delegateConfigurations;
    }

    @Override
    public final Drawable newDrawable() {
        // Passes null resources; the overload below passes the resources it is given.
        return new FocusRingDrawable(this, null);
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        return new FocusRingDrawable(this, resources);
    }
}
