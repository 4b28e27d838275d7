/*
 * Holds a zero constant; loading the class also calls Logs.tagWithPrefix once.
 */
package unnamed;

public abstract class BatteryNotLowTrackerConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Logs.tagWithPrefix("BatteryNotLowTracker");
    }
}
