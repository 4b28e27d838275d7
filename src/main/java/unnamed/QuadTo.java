/*
 * Value object holding four floats, x1, y1, x2 and y2, and passing 1 to FlagsBase. Equality
 * compares the fields one by one, the hash is built from the same four fields and toString lists
 * them.
 */
package unnamed;

public final class QuadTo extends FlagsBase {
    public final float controlX1;
    public final float controlY1;
    public final float controlX2;
    public final float controlY2;

    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof QuadTo)) {
                return false;
            }

            QuadTo quadTo = (QuadTo)other;
            // Float.compare rather than == treats NaN as equal to NaN and tells 0.0 apart from
            // -0.0, which keeps equals consistent with Float.hashCode.
            if (Float.compare(this.controlX1, quadTo.controlX1) != 0) {
                return false;
            }

            if (Float.compare(this.controlY1, quadTo.controlY1) != 0) {
                return false;
            }

            if (Float.compare(this.controlX2, quadTo.controlX2) != 0) {
                return false;
            }

            if (Float.compare(this.controlY2, quadTo.controlY2) != 0) {
                return false;
            }
        }

        return true;
    }

    public final int hashCode() {
        // Combines the four fields' hashes with the multiplier 0x1F (31), starting from x1 and
        // adding y2 last, so equal objects get equal hashes.
        return Float.hashCode(this.controlY2) + HashMixer.mixFloat(this.controlX2, HashMixer.mixFloat(this.controlY1, Float.hashCode(this.controlX1) * 0x1F, 0x1F), 0x1F);
    }

    public final String toString() {
        // The output looks like QuadTo(x1=1.0, y1=2.0, x2=3.0, y2=4.0).
        StringBuilder sb = StringBuilders.startWith("QuadTo(x1=", this.controlX1, ", y1=", this.controlY1, ", x2=");
        sb.append(this.controlX2);
        sb.append(", y2=");
        sb.append(this.controlY2);
        sb.append(")");
        return sb.toString();
    }

    public QuadTo(float controlX1, float controlY1, float controlX2, float controlY2) {
        super(1);
        this.controlX1 = controlX1;
        this.controlY1 = controlY1;
        this.controlX2 = controlX2;
        this.controlY2 = controlY2;
    }
}
