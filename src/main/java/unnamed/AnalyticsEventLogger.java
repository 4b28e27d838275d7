/*
 * Forwards events to the cmc delegate inside z18 by calling C with code 3. The event is packed as
 * a Bundle of name, timestampInMillis and the caller's params Bundle, nested under "params".
 */
package unnamed;

import android.os.Bundle;

public final class AnalyticsEventLogger implements h60 {
    public final z18 analytics;

    public AnalyticsEventLogger(z18 analytics) {
        this.analytics = analytics;
    }

    @Override
    public final void a(String origin, String name, Bundle params, long timestampMillis) {
        // Events without an origin or with an excluded name are not forwarded
        if (origin == null || j7g.a.contains(name)) {
            return;
        }
        Bundle event = new Bundle();
        event.putString("name", name);
        event.putLong("timestampInMillis", timestampMillis);
        event.putBundle("params", params);
        ((cmc) this.analytics.a).C(3, event);
    }
}
