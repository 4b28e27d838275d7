/*
 * Converts a float into one of five units. convert compares the target against five singleton unit
 * markers, one per to-method, and calls the method that matches.
 */
package unnamed;

public interface UnitConverter {
    float toPercent(float percent);
    float toSp(float sp);
    float toDp(float dp);
    float toEm(float em);
    float toPixels(float pixels);

    default float convert(float value, UnitConverter targetUnit) {
        // Markers are checked in a fixed order, the first match wins, and the value is passed
        // through unchanged.
        if (targetUnit.equals(FloatDivider.INSTANCE)) {
            return toPixels(value);
        }
        if (targetUnit.equals(TypeTag.kind13)) {
            return toDp(value);
        }
        if (targetUnit.equals(BookMapping.SP_UNIT)) {
            return toSp(value);
        }
        if (targetUnit.equals(PriceFormat.INSTANCE)) {
            return toEm(value);
        }
        if (targetUnit.equals(ObjectMapper2.VARIANT_14)) {
            return toPercent(value);
        }
        // A target that matches none of the five ends here; 0 is returned only if this call
        // returns.
        MultiKindHandler.throwUnreachable();
        return 0.0F;
    }
}
