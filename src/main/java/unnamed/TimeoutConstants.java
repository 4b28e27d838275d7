package unnamed;

public abstract class TimeoutConstants {
    public static final long defaultTimeout;

    static {
        // Reading the companion initializes the duration class first
        DurationCompanion companion = Durations.COMPANION;
        defaultTimeout = DurationMath.toDuration(3, TimeScale.SECONDS);
    }
}
