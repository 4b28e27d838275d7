package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * An analytics event as the trackers see it: a name and its properties. The events of the app
 * name these two under several names; each default below hands on to the next one, so an event
 * overrides whichever of them it uses, calls the same one on super for its base properties, and
 * getName and getProperties still answer with its own.
 */
public interface EventSpec {
    default String getName() {
        return getEventName();
    }

    default String getEventName() {
        return eventName();
    }

    default String eventName() {
        return name();
    }

    default String name() {
        return buildKey();
    }

    default String buildKey() {
        throw new IllegalStateException(getClass().getName() + " gives no event name");
    }

    default Map<String, Object> getProperties() {
        return getParams();
    }

    default Map<String, Object> getParams() {
        return getParameters();
    }

    default Map<String, Object> getParameters() {
        return params();
    }

    default Map<String, Object> params() {
        return buildParams();
    }

    default Map<String, Object> buildParams() {
        return buildEventProperties();
    }

    default Map<String, Object> buildEventProperties() {
        return getAnalyticsProperties();
    }

    default Map<String, Object> getAnalyticsProperties() {
        return getEventProperties();
    }

    default Map<String, Object> getEventProperties() {
        return properties();
    }

    default Map<String, Object> properties() {
        return Collections.emptyMap();
    }
}
