/*
 * Lookup table from PlanType ordinals to the case numbers used by switch statements: B2B maps to
 * 1, ECOM to 2, and every other ordinal to 0. Each NoSuchFieldError is caught so that a missing
 * constant leaves its slot at 0.
 */
package unnamed;

public abstract class PlanTypeMapping {
    public static final int[] $SwitchMap$unnamed$PlanType;

    static {
        int[] ordinals = new int[PlanType.values().length];
        try {
            ordinals[PlanType.B2B.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[PlanType.ECOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$PlanType = ordinals;
    }
}
