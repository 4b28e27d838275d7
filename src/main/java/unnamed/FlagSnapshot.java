/*
 * Holds a shared snapshot of flag values and exposes the token only under two conditions.
 */
package unnamed;

public final class FlagSnapshot {
    public static volatile FlagSnapshot instance;

    public long timestampMillis;

    public String token;

    public String userId;

    public String sessionId;

    public boolean enabled;

    public final String getEnabledToken() {
        // Debugging must be enabled and availability must hold, or else null is returned.
        if (Logger3.debugEnabled.get()) {
            if (Availability.isAvailable()) return token;
        }
        return null;
    }
}
