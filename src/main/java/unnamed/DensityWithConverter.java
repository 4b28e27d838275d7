/*
 * Implements Density with a fixed density and font scale, but sends conversion both ways through
 * the stored FontScaleConverter: toDp calls spToDp on the unpacked number and toSp calls dpToSp,
 * then packs the result as Sp. Equality and hashing cover density, font scale and converter
 * together, so two instances with equal converters are interchangeable.
 */
package unnamed;

/**
 * Density whose conversions between sp and dp go through a font scale converter.
 */
public final class DensityWithConverter implements Density {
    public final float density;
    public final float fontScale;
    public final FontScaleConverter converter;

    public DensityWithConverter(float density, float fontScale, FontScaleConverter converter) {
        this.density = density;
        this.fontScale = fontScale;
        this.converter = converter;
    }

    /**
     * Only a packed value whose unit type is Sp gets converted; any other unit type goes to
     * Checks.throwIllegalState, and the 0 after it only satisfies the return type.
     */
    @Override
    public final float toDp(long sp) {
        // 4294967296L is the packed Sp unit type
        if (TextUnitTypes.equalsType(TextUnits.type(sp), 4294967296L)) {
            return converter.spToDp(TextUnits.value(sp));
        }
        Checks.throwIllegalState("Only Sp can convert to Px");
        return 0.0F;
    }

    @Override
    public final float getDensity() {
        return density;
    }

    @Override
    public final float getFontScale() {
        return fontScale;
    }

    /**
     * Float.compare makes NaN equal to NaN and keeps 0.0f apart from -0.0f, which matches the
     * Float.hashCode used in hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DensityWithConverter) {
                DensityWithConverter that = (DensityWithConverter) other;
                if (Float.compare(density, that.density) == 0 && Float.compare(fontScale, that.fontScale) == 0
                        && converter.equals(that.converter)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Starts from density's hash times 31, folds in the font scale through Hashing.hashFloat, then
     * adds the converter's hash.
     */
    @Override
    public final int hashCode() {
        int result = Float.hashCode(density) * 31;
        int combined = Hashing.hashFloat(fontScale, result, 31);
        return converter.hashCode() + combined;
    }

    /**
     * Packs with the same Sp unit type that toDp checks for, so a value from toSp is always
     * accepted by toDp.
     */
    @Override
    public final long toSp(float dp) {
        return ComposeUtils.packTextUnit(4294967296L, converter.dpToSp(dp));
    }

    @Override
    public final String toString() {
        return InlineHelpers.startDescription("DensityWithConverter(density=", density, ", fontScale=", fontScale,
                ", converter=").append(converter).append(")").toString();
    }
}
