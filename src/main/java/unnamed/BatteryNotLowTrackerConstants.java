/*
 * Holds a zero constant; loading the class also calls Logs.tagWithPrefix once.
 */
package unnamed;

import androidx.work.Logger;

public abstract class BatteryNotLowTrackerConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Logger.tagWithPrefix("BatteryNotLowTracker");
    }
}
