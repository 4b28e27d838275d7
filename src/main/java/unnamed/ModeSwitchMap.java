package unnamed;

public abstract class ModeSwitchMap {
    /**
     * Sized to the number of modes; indexes not assigned below stay 0.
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
