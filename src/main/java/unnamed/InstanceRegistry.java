/*
 * Gives each instance a lock object shared by every instance built with the same session ID. The
 * locks are kept in a static map keyed by session ID. When the high-rate flag is set, the instance
 * also gets an analytics listener for that session.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class InstanceRegistry {
    public static final LinkedHashMap instances;
    public static final KeyedHelper lock = new KeyedHelper((byte) 13);
    public final AnalyticsListener analytics;
    public final CacheLockHandle provider;

    static {
        instances = new LinkedHashMap();
    }

    public InstanceRegistry(String sessionId, boolean isHighRate) {
        // The lookup and insert run under one static lock, so two constructors racing on a new ID
        // still get the same lock object.
        synchronized (lock) {
            LinkedHashMap linkedHashMap = instances;
            Object obj = linkedHashMap.get(sessionId);
            if (obj == null) {
                obj = new CacheLock();
                linkedHashMap.put(sessionId, obj);
            }
            this.provider = (CacheLockHandle) obj;
        }
        // Without the high-rate flag, analytics stays null.
        this.analytics = isHighRate ? new AnalyticsListener(sessionId, (byte) 14) : null;
    }
}
