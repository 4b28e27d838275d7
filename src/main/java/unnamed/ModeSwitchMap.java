package unnamed;

public abstract class ModeSwitchMap {
    /**
     * Indexed by mode position, with values as case numbers 1–7; sized to the number of modes,
     * indexes not assigned below stay 0. Index 6 is written, so modes() must return at least
     * seven values or class initialization fails.
     */
    public static final int[] switchMap = new int[CursorUtil.modes().length];

    static {
        switchMap[3] = 1;
        switchMap[4] = 2;
        switchMap[2] = 3;
        switchMap[5] = 4;
        switchMap[6] = 5;
        switchMap[0] = 6;
        switchMap[1] = 7;
    }
}
