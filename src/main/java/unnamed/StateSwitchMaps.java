/*
 * Builds, once at class initialization, a lookup from enum ordinals to the case numbers used by
 * switch statements. Ordinals 0, 1 and 2 map to 1, 2 and 3, and any slot left unset reads as 0.
 * Each slot is filled in its own try that catches NoSuchFieldError, so one failing step leaves
 * only that slot at 0.
 */
package unnamed;

public abstract class StateSwitchMaps {
    public static final int[] $SwitchMap$unnamed$ItemState;

    static {
        int[] itemStateMap = new int[ItemState.values().length];
        try {
            itemStateMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            itemStateMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] focusModeMap = new int[FocusMode.values().length];
        try {
            focusModeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            FocusMode mode = FocusMode.Focused;
            focusModeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            FocusMode mode = FocusMode.Focused;
            focusModeMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ItemState = focusModeMap;
    }
}
