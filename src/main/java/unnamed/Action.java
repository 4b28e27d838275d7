package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An analytics event that happens in a context. Its base properties report the context's value as
 * "context" and, when the context points at an item, that item's fields.
 */
public abstract class Action implements EventSpec {
    public final AnalyticsContext context;

    public Action(AnalyticsContext context) {
        this.context = context;
    }

    @Override
    public Map<String, Object> properties() {
        Map<String, Object> properties = new LinkedHashMap<>();
        properties.put("context", context.getValue());
        ContextExtra extra = context.getExtra();
        if (extra != null) {
            if (extra.id != null) properties.put("context_extra_id", extra.id);
            if (extra.title != null) properties.put("context_extra_title", extra.title);
            if (extra.slug != null) properties.put("context_extra_slug", extra.slug);
            if (extra.index != null) properties.put("context_extra_index", extra.index);
        }
        return properties;
    }
}
