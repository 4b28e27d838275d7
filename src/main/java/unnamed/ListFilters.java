/*
 * Holds two durations built once at class load, 2 and 30 seconds, and a filter that keeps list
 * items whose status is 1.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ListFilters {
    public static final long SHORT_TIMEOUT;
    public static final long LONG_TIMEOUT;
    /**
     * Returns a new list that keeps the original order and leaves the input unchanged. An item
     * that is not a StatusItem throws ClassCastException.
     */
    public static final ArrayList filterByStatus(List list) {
        ArrayList filtered = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            StatusItem statusItem = (StatusItem) item;
            if (statusItem.getStatus() == 1) {
                filtered.add(item);
            }
        }
        return filtered;
    }

    static {
        DurationCompanion companion = Durations.COMPANION;
        TimeUnitType unit = TimeUnitType.SECONDS;
        SHORT_TIMEOUT = CommonUtils.toDuration(2, unit);
        LONG_TIMEOUT = CommonUtils.toDuration(30, unit);
    }
}
