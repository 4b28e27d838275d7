/*
 * Builds, at class load, an int array that a switch uses to turn SortingType constants into case
 * numbers 1 to 3.
 */
package unnamed;

import feature.library.see_all.SortingType;

public abstract class ViewModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ViewMode;

    static {
        int[] viewModeMap = new int[ViewMode.values().length];
        try {
            viewModeMap[2] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ViewMode mode = ViewMode.NON;
            viewModeMap[3] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ViewMode mode = ViewMode.NON;
            viewModeMap[1] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            ViewMode mode = ViewMode.NON;
            viewModeMap[0] = 4;
        } catch (NoSuchFieldError ignored) {}
        // Indexes come from ordinal(), so ALPHABETICAL, LATEST_ADDED and PROGRESS map to 1, 2 and
        // 3; any other constant stays 0, the switch default.
        int[] sortingMap = new int[SortingType.values().length];
        // Catching NoSuchFieldError lets the table still load when a constant is missing at
        // runtime; that slot then stays 0.
        try {
            sortingMap[SortingType.ALPHABETICAL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortingMap[SortingType.LATEST_ADDED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            sortingMap[SortingType.PROGRESS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$unnamed$ViewMode = sortingMap;
    }
}
