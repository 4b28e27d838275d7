package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * An analytics event ({@link EventSpec}) whose properties its implementers give under one of two
 * names, asMap or toMap; each default hands on to the next.
 */
public interface EventProperties extends EventSpec {
    default Map asMap() {
        return toMap();
    }

    default Map toMap() {
        return Collections.emptyMap();
    }

    @Override
    @SuppressWarnings("unchecked")
    default Map<String, Object> properties() {
        return asMap();
    }
}
