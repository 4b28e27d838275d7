/*
 * Process-wide switch for tracking that starts off and can only be turned on through this class.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TrackingState {
    public static final AtomicBoolean enabled;

    static {
        TrackingState.class.toString().getClass();
        // The tracking feature is checked once when the class loads, before the flag is created.
        FeatureRegistry.check(FeatureKey.TRACKING);
        enabled = new AtomicBoolean(false);
    }

    public static final void enable() {
        // Once the crash shield has listed this class, enable does nothing, and the flag keeps its
        // current value.
        if(CrashShield.crashingObjects.contains(TrackingState.class)) {
            return;
        }

        try {
            TrackingState.enabled.set(true);
        }
        catch(Throwable error) {
            // Errors are handed to the crash shield rather than thrown to the caller.
            CrashShield.handleThrowable(TrackingState.class, error);
        }
    }
}
