/*
 * LifecycleAwareComponent that passes its three constructor arguments through unchanged and
 * overrides the ON_START callback with an empty body, so nothing runs here on start.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.SavedStateHandle;

public final class ReceiverHolder extends LifecycleAwareComponent {
    public ReceiverHolder(AnalyticsContext analyticsContext, SavedStateHandle landingArgs, AutoCloseable[] closeables) {
        super(analyticsContext, landingArgs, closeables);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
    }
}
