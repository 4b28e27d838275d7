/*
 * Holds a progress value and its range as an immutable pair with value equality, refusing a NaN
 * current at construction.
 */
package unnamed;

public final class ProgressBarRangeInfo {
    public final ValueRange range;

    public final float current;

    /**
     * DEFAULT has current 0 and a range built from 0.0F.
     */
    public static final unnamed.ProgressBarRangeInfo DEFAULT = new unnamed.ProgressBarRangeInfo(0.0F, new ValueRange(0.0F));

    public ProgressBarRangeInfo(float current, ValueRange range) {
        super();
        this.current = current;
        this.range = range;
        if(Float.isNaN(current)) {
            Failures.requireFailed("current must not be NaN");
            // If requireFailed returns, throw null raises NullPointerException, so no instance
            // ever holds a NaN current.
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
    public boolean equals(Object other) {
        if(this==other) {
            return true;
        }
        if(!(other instanceof unnamed.ProgressBarRangeInfo)) {
            return false;
        }
        boolean sameCurrent = this.current == ((unnamed.ProgressBarRangeInfo)other).current;
        if(!sameCurrent) {
            return false;
        }
        if(!this.range.equals(((unnamed.ProgressBarRangeInfo)other).range)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes current, folds in range with factor 31 and multiplies the sum by 31 again; hashes
        // 1 and 2 give (31 + 2) * 31 = 1023.
        return (Float.hashCode(this.current)*31+this.range.hashCode())*31;
    }

    @Override
    public String toString() {
        return "ProgressBarRangeInfo(current=" + this.current + ", range=" + this.range + ", steps=0" + ')';
    }
}
