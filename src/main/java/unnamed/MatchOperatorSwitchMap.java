/*
 * Maps each MatchOperator ordinal to a fixed case number, from 1 for IS_EXACTLY to 5 for
 * HAS_ANY_VALUE, so a switch can branch on the mapped value. Slots left unassigned stay 0.
 */
package unnamed;

public abstract class MatchOperatorSwitchMap {
    public static final int[] $SwitchMap$unnamed$MatchOperator;

    static {
        int[] ordinals = new int[MatchOperator.values().length];
        // Each assignment is guarded separately, so a constant missing from the loaded enum throws
        // NoSuchFieldError and only its own slot stays 0.
        try {
            ordinals[MatchOperator.IS_EXACTLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MatchOperator.INCLUDES_ALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MatchOperator.INCLUDES_ANY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MatchOperator.DOES_NOT_INCLUDE_ANY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MatchOperator.HAS_ANY_VALUE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$MatchOperator = ordinals;
    }
}
