/*
 * Analytics event for the recently played tab, whose name and parameters depend on the kind byte.
 * Kind 0 is an autoplay_interaction with action click, kind 1 is an autoplay_remove with no
 * action, and any other kind is an autoplay_interaction with action popup_click. Every kind adds
 * the tab and, when present, the book's index to the base parameters.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import project.analytics.events.HeadwayContext;

public final class RecentlyPlayedEvent extends BookEventParamsBase {
    public final byte kind;
    public final Integer bookIndex;

    public RecentlyPlayedEvent(HeadwayContext headwayContext, ItemSnapshot itemSnapshot, Integer num, byte b) {
        super(headwayContext, itemSnapshot, null, null, 28);
        this.kind = b;
        // Rejects a null context with a NullPointerException, although it has already been passed
        // to the superclass.
        headwayContext.getClass();
        this.bookIndex = num;
    }

    @Override
    public final Map getParams() {
        switch (this.kind) {
            case 0:
                Map a = super.getParams();
                // Copies the base parameters into a new LinkedHashMap, so the base map is left
                // unchanged and the keys added below follow the base keys in order, replacing any
                // with the same name.
                LinkedHashMap linkedHashMap = new LinkedHashMap(a);
                linkedHashMap.put("tab", "recently_played");
                linkedHashMap.put("action", "click");
                Integer num = this.bookIndex;
                // A null index leaves book_index out of the map rather than storing null.
                if (num != null) {
                    linkedHashMap.put("book_index", Integer.valueOf(num.intValue()));
                }
                return linkedHashMap;
            case 1:
                Map a2 = super.getParams();
                LinkedHashMap linkedHashMap2 = new LinkedHashMap(a2);
                linkedHashMap2.put("tab", "recently_played");
                Integer num2 = this.bookIndex;
                if (num2 != null) {
                    linkedHashMap2.put("book_index", Integer.valueOf(num2.intValue()));
                }
                return linkedHashMap2;
            default:
                Map a3 = super.getParams();
                LinkedHashMap linkedHashMap3 = new LinkedHashMap(a3);
                linkedHashMap3.put("tab", "recently_played");
                linkedHashMap3.put("action", "popup_click");
                Integer num3 = this.bookIndex;
                if (num3 != null) {
                    linkedHashMap3.put("book_index", Integer.valueOf(num3.intValue()));
                }
                return linkedHashMap3;
        }
    }

    @Override
    public final String getEventName() {
        switch (this.kind) {
            case 0:
                return "autoplay_interaction";
            // Kind 1 is the only kind with a different event name, and its getParams branch is the
            // only one that adds no action key.
            case 1:
                return "autoplay_remove";
            default:
                return "autoplay_interaction";
        }
    }
}
