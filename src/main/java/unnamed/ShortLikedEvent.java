/*
 * Analytics event named "short_liked" for a list item. Its properties copy the base event's map
 * and add an "action" entry, "liked" or "unliked", taken from the liked flag.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ShortLikedEvent extends AnalyticsEvent5 {
    public final boolean liked;

    public ShortLikedEvent(AnalyticsContext analyticsContext, ListItem listItem, boolean z) {
        super(analyticsContext, "short_liked", listItem);
        analyticsContext.getClass();
        listItem.getClass();
        this.liked = z;
    }

    @Override
    public final Map buildEventProperties() {
        Map eventProperties = super.buildEventProperties();
        // The copy leaves the base map unchanged; if the base already holds "action", put
        // overwrites it.
        LinkedHashMap result = new LinkedHashMap(eventProperties);
        result.put("action",
            this.liked ? "liked" : "unliked");
        return result;
    }
}
