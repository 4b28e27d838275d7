/*
 * Immutable pair of a current progress value and its range, with NaN rejected for the current
 * value. Equality and hashing use both fields, and toString always reports steps=0. DEFAULT holds
 * a current value of 0 and a range built from 0.
 */
package unnamed;

public final class ProgressRangeInfo {

    public static final ProgressRangeInfo DEFAULT = new ProgressRangeInfo(0.0f, new ValueRange(0.0f));
    public final float current;
    public final ValueRange range;

    public ProgressRangeInfo(float f, ValueRange valueRange) {
        this.current = f;
        this.range = valueRange;
        // Rejecting NaN matters because NaN never equals itself, so such an instance would not be
        // equal to itself under equals.
        if (Float.isNaN(f)) {
            ErrorHelper.throwIllegalArgumentMessage("current must not be NaN");
            throw null;
        }
    }

    public final float getCurrent() {
        return this.current;
    }

    public final ValueRange getRange() {
        return this.range;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressRangeInfo)) {
            return false;
        }
        ProgressRangeInfo progressRangeInfo = (ProgressRangeInfo) obj;
        if (this.current == progressRangeInfo.current && this.range.equals(progressRangeInfo.range)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (this.range.hashCode() + (Float.hashCode(this.current) * 31)) * 31;
    }

    @Override
    public final String toString() {
        return "ProgressBarRangeInfo(current=" + this.current + ", range=" + this.range + ", steps=0)";
    }
}
