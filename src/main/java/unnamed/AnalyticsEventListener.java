/*
 * Callback for analytics events, given an origin, an event name and a Bundle of parameters.
 */
package unnamed;

import android.os.Bundle;

public interface AnalyticsEventListener {
    void onEvent(String origin, String name, Bundle params);
}
