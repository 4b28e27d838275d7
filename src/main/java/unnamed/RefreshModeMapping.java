package unnamed;

/**
 * Builds a lookup array for switching on RefreshKind, sized to its value count, mapping slots 0, 1
 * and 2 to cases 1, 2 and 3.
 */
public abstract class RefreshModeMapping {
    public static final int[] $SwitchMap$unnamed$RefreshKind;

    static {
        int[] mapping = new int[RefreshKind.values().length];
        try {
            RefreshKind kind = RefreshKind.REFRESH;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            RefreshKind kind = RefreshKind.REFRESH;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            RefreshKind kind = RefreshKind.REFRESH;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$RefreshKind = mapping;
    }
}
