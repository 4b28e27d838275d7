/*
 * Analytics event named session_duration with one parameter, the stored duration in whole seconds.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;

public final class SessionDurationEvent implements EventSpec {
    public final long durationMillis;

    public SessionDurationEvent(long durationMillis) {
        this.durationMillis = durationMillis;
    }

    @Override
    public final Map getParameters() {
        // Integer division truncates: 2500 ms reports 2, and 999 ms reports 0.
        return MapCapacity.createMap(new Pair("duration", Long.valueOf(this.durationMillis / 1000L)));
    }

    @Override
    public final String getEventName() {
        return "session_duration";
    }
}
