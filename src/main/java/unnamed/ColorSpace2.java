/*
 * Base for a color space identified by a name, a packed model value and an ID from -1 to 63.
 * Component 0 defaults to the range 0..1 and the other components to -0.5..0.5. toXyz and
 * luminanceOf clamp their inputs to those ranges, multiply by one 3x3 table, cube each result and
 * multiply by a second table. convertTo instead runs the D50 tables with a transfer step between
 * them and packs the result together with a target space. Equality and hashing cover the name,
 * model value and ID.
 */
package unnamed;

public abstract class ColorSpace2 {
    public final long flags;
    public final String name;
    public final int modelId;

    public ColorSpace2(String str, long j, int i) {
        this.name = str;
        this.flags = j;
        this.modelId = i;
        // Fields are set before these checks. An empty name, or an ID such as 64 or -2, ends
        // construction with a throw.
        if (str.length() == 0) {
            DebugLog.illegalArgument("The name of a color space cannot be null and must contain at least 1 character");
            throw null;
        } else if (i < -1 || i > 63) {
            DebugLog.illegalArgument("The id must be between -1 and 63");
            throw null;
        }
    }

    /**
     * Component 0 ranges up to 1, every other index up to 0.5; minForComponent gives the matching
     * lower bounds of 0 and -0.5.
     */
    public float maxForComponent(int i) {
        if (i == 0) {
            return 1.0f;
        }
        return 0.5f;
    }

    public float minForComponent(int i) {
        if (i == 0) {
            return 0.0f;
        }
        return -0.5f;
    }

    public boolean isHdr() {
        return false;
    }

    /**
     * Inputs are clamped first; for example (1.4, -0.7, 0.2) becomes (1.0, -0.5, 0.2).
     */
    public long toXyz(float f, float f2, float f3) {
        if (f < 0.0f) {
            f = 0.0f;
        }
        if (f > 1.0f) {
            f = 1.0f;
        }
        if (f2 < -0.5f) {
            f2 = -0.5f;
        }
        if (f2 > 0.5f) {
            f2 = 0.5f;
        }
        if (f3 < -0.5f) {
            f3 = -0.5f;
        }
        if (f3 > 0.5f) {
            f3 = 0.5f;
        }
        float[] fArr = TransformKt.TO_XYZ;
        // The tables are read column by column: output row k sums the entries at k, k+3 and k+6
        // times the three inputs.
        float f4 = (fArr[6] * f3) + ((fArr[3] * f2) + (fArr[0] * f));
        float f5 = (fArr[7] * f3) + ((fArr[4] * f2) + (fArr[1] * f));
        float f6 = (fArr[8] * f3) + ((fArr[5] * f2) + (fArr[2] * f));
        // Each intermediate value is cubed before the second table is applied.
        float f7 = f4 * f4 * f4;
        float f8 = f5 * f5 * f5;
        float f9 = f6 * f6 * f6;
        float[] fArr2 = TransformKt.FROM_XYZ;
        // The first result's raw float bits go in the high 32 bits and the second's in the low 32;
        // the third result isn't returned. Masking with 4294967295L stops a negative int's sign
        // extension from overwriting the high half.
        return (((long) Float.floatToRawIntBits((fArr2[6] * f9) + ((fArr2[3] * f8) + (fArr2[0] * f7)))) << 32) | (((long) Float.floatToRawIntBits((fArr2[7] * f9) + ((fArr2[4] * f8) + (fArr2[1] * f7)))) & 4294967295L);
    }

    /**
     * Same clamp, table, cube and table steps as toXyz, but only the third output row (entries 2,
     * 5 and 8) is returned.
     */
    public float luminanceOf(float f, float f2, float f3) {
        if (f < 0.0f) {
            f = 0.0f;
        }
        if (f > 1.0f) {
            f = 1.0f;
        }
        if (f2 < -0.5f) {
            f2 = -0.5f;
        }
        if (f2 > 0.5f) {
            f2 = 0.5f;
        }
        if (f3 < -0.5f) {
            f3 = -0.5f;
        }
        if (f3 > 0.5f) {
            f3 = 0.5f;
        }
        float[] fArr = TransformKt.TO_XYZ;
        float f4 = (fArr[6] * f3) + ((fArr[3] * f2) + (fArr[0] * f));
        float f5 = (fArr[7] * f3) + ((fArr[4] * f2) + (fArr[1] * f));
        float f6 = (fArr[8] * f3) + ((fArr[5] * f2) + (fArr[2] * f));
        float f7 = f4 * f4 * f4;
        float f8 = f5 * f5 * f5;
        float f9 = f6 * f6 * f6;
        float[] fArr2 = TransformKt.FROM_XYZ;
        return (fArr2[5] * f8) + (fArr2[2] * f7) + (fArr2[8] * f9);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ColorSpace2 colorSpace2 = (ColorSpace2) obj;
        // Flags are compared through BundleFactory.areEqual rather than with ==.
        return this.modelId == colorSpace2.modelId && this.name.equals(colorSpace2.name) && BundleFactory.areEqual(this.flags, colorSpace2.flags);
    }

    /**
     * These inputs aren't clamped. Each row passes through ColorMath.transfer before the second
     * table, and the fourth input goes to pack unchanged along with the target space.
     */
    public long convertTo(float f, float f2, float f3, float f4, ColorSpace2 colorSpace2) {
        float[] fArr = TransformKt.TO_XYZ_D50;
        float f5 = (fArr[6] * f3) + ((fArr[3] * f2) + (fArr[0] * f));
        float f6 = (fArr[7] * f3) + ((fArr[4] * f2) + (fArr[1] * f));
        float f7 = (fArr[8] * f3) + ((fArr[5] * f2) + (fArr[2] * f));
        float transfer = ColorMath.transfer(f5);
        float transfer2 = ColorMath.transfer(f6);
        float transfer3 = ColorMath.transfer(f7);
        float[] fArr2 = TransformKt.FROM_XYZ_D50;
        float f8 = (fArr2[6] * transfer3) + ((fArr2[3] * transfer2) + (fArr2[0] * transfer));
        float f9 = (fArr2[7] * transfer3) + ((fArr2[4] * transfer2) + (fArr2[1] * transfer));
        return StateFlowFactory.pack(f8, f9, (fArr2[8] * transfer3) + ((fArr2[5] * transfer2) + (fArr2[2] * transfer)), f4, colorSpace2);
    }

    @Override
    public int hashCode() {
        // Mixes the flags with the name's hash times 31, then adds the ID.
        return LongHashes.combine(this.flags, this.name.hashCode() * 31, 31) + this.modelId;
    }

    @Override
    public final String toString() {
        String flagsToString = BundleFactory.flagsToString(this.flags);
        // For a space named "Lab" with ID 5, this gives "Lab (id=5, model=...)", where the model
        // part is the flags' text form.
        return new StringBuilder(this.name).append(" (id=").append(this.modelId).append(", model=").append(flagsToString).append(")").toString();
    }
}
