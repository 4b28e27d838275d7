/*
 * Immutable description of one text run: its start and end offsets and whether it runs right to
 * left. Two runs are equal only when all three fields match, and hashCode combines the same three
 * fields through ArgumentValidator.mixHash.
 */
package unnamed;

/**
 * The start and end offset of a RTL or LTR run.
 */
public final class BidiRun {
    public final int end;
    public final boolean isRtl;
    public final int start;

    public BidiRun(int start, int end, boolean isRtl) {
        this.start = start;
        this.end = end;
        this.isRtl = isRtl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BidiRun)) {
            return false;
        }
        // Fields are compared in the order start, end, direction, and the first mismatch returns
        // false.
        BidiRun bidiRun = (BidiRun) obj;
        if (this.start != bidiRun.start) {
            return false;
        }
        if (this.end != bidiRun.end) {
            return false;
        }
        return this.isRtl == bidiRun.isRtl;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isRtl) + ArgumentValidator.mixHash(this.end, Integer.hashCode(this.start) * 31, 31);
    }

    @Override
    public final String toString() {
        return "BidiRun(start=" + this.start + ", end=" + this.end + ", isRtl=" + this.isRtl + ")";
    }
}
