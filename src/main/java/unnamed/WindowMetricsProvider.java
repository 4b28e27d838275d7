/*
 * Reports the current window bounds and density from the WindowManager of the given context.
 */
package unnamed;

import android.content.ContextWrapper;
import android.view.WindowManager;

import java.util.Objects;

public final class WindowMetricsProvider implements MetricsSource {
    public static final WindowMetricsProvider INSTANCE = new WindowMetricsProvider();

    @Override
    public final WindowMetricsInfo currentMetrics(ContextWrapper contextWrapper, MetricsOptions options) {
        WindowManager windowManager;
        // A UI context supplies its own WindowManager; any other context falls back to the
        // application context's.
        if (contextWrapper.isUiContext()) {
            windowManager = contextWrapper.getSystemService(WindowManager.class);
        } else {
            windowManager = contextWrapper.getApplicationContext().getSystemService(WindowManager.class);
        }
        // Throws NullPointerException if the bounds are null.
        return new WindowMetricsInfo(Objects.requireNonNull(windowManager.getCurrentWindowMetrics().getBounds()), windowManager.getCurrentWindowMetrics().getDensity());
    }
}
