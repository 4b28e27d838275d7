/*
 * Holds an event name, a key and a value list, plus a static set of listeners. Each getter returns
 * null once CrashReporter has recorded its subject. Any Throwable raised in a getter's body is
 * reported and turned into null rather than rethrown.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class LogEvent {
    /**
     * A copy-on-write set gives each iteration a snapshot, so listeners can change while others
     * are being notified.
     */
    public static final CopyOnWriteArraySet listeners;
    public final String eventName;
    public final String key;
    public final List values;

    static {
        listeners = new CopyOnWriteArraySet();
    }

    public LogEvent(String str, String str2, List list) {
        this.eventName = str;
        this.key = str2;
        this.values = list;
    }

    public static final CopyOnWriteArraySet getListeners() {
        // The static getter checks the class itself; getEventName checks this particular instance.
        if (CrashReporter.reportedErrors.contains(LogEvent.class)) {
            return null;
        }
        try {
            return listeners;
        } catch (Throwable th) {
            CrashReporter.reportError(LogEvent.class, th);
            return null;
        }
    }

    public final String getEventName() {
        if (CrashReporter.reportedErrors.contains(this)) {
            return null;
        }
        try {
            return this.eventName;
        } catch (Throwable th) {
            CrashReporter.reportError(this, th);
            return null;
        }
    }
}
