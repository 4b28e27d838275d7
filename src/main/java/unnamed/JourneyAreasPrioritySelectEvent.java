/*
 * An analytics event named journey_areas_priority_select whose parameters report the context, the
 * chosen area and its priority.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;

public final class JourneyAreasPrioritySelectEvent implements EventSpec {
    public final AnalyticsContext contextHolder;
    public final String area;
    public final int priority;

    public JourneyAreasPrioritySelectEvent(AnalyticsContext analyticsContext, String area, int priority) {
        this.contextHolder = analyticsContext;
        this.area = area;
        this.priority = priority;
    }

    @Override
    public final Map getParams() {
        Pair[] pairs = new Pair[3];
        // The context value is read from AnalyticsContext on each getParams call, not once at
        // construction.
        String value = this.contextHolder.getValue();
        pairs[0] = new Pair("context", value);
        pairs[1] = new Pair("area", this.area);
        // The priority is boxed, so the map holds a number; for example, priority 2 gives the
        // entry priority=2.
        pairs[2] = new Pair("priority", Integer.valueOf(this.priority));
        return kotlin.collections.MapsKt.mapOf(pairs);
    }

    @Override
    public final String getName() {
        return "journey_areas_priority_select";
    }
}
