/*
 * Builds an analytics event whose name and extra properties both depend on the kind byte: autoplay
 * interactions and removals in the up-next tab, or library items added or removed from autoplay.
 * getEventProperties starts from the superclass properties and copies them into a LinkedHashMap,
 * so the added keys follow the base ones in insertion order. It then adds a tab or source marker,
 * an optional action and the two optional fields. All three fields are final, so one instance
 * always reports the same name and property shape.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import project.analytics.events.HeadwayContext;

public final class AutoplayEvent extends BaseAnalyticsEvent {
    /**
     * Selects the variant: 0 adds action click, 1 adds no action, any other value outside 0 to 4
     * adds action popup_click, 2 is a removal, and 3 and 4 are library add and remove.
     */
    public final byte kind;
    /**
     * Optional; when null, book_index is left out of the properties.
     */
    public final Integer bookIndex;
    /**
     * Optional; when null, is_queue_saved is left out of the properties.
     */
    public final Boolean isQueueSaved;

    public AutoplayEvent(HeadwayContext headwayContext, BookInfo bookInfo, Integer bookIndex, Boolean isQueueSaved, byte kind) {
        super(headwayContext, bookInfo, null, null, 28);
        this.kind = kind;
        this.bookIndex = bookIndex;
        this.isQueueSaved = isQueueSaved;
    }

    @Override
    public final Map getEventProperties() {
        byte kind = this.kind;
        Boolean bool = this.isQueueSaved;
        Number number = this.bookIndex;
        switch (kind) {
            case 0:
                Map properties = super.getEventProperties();
                // Keys are put into a new copy, so the map the superclass returned is not written
                // to. If the base map already holds one of these keys, its value is replaced.
                LinkedHashMap linkedHashMap = new LinkedHashMap(properties);
                linkedHashMap.put("tab", "up_next");
                linkedHashMap.put("action", "click");
                // Example: kind 0 with bookIndex 3 and isQueueSaved null gives the base properties
                // plus tab up_next, action click and book_index 3, with no is_queue_saved entry.
                if (number != null) {
                    linkedHashMap.put("book_index", Integer.valueOf(number.intValue()));
                }
                if (bool != null) {
                    linkedHashMap.put("is_queue_saved", Boolean.valueOf(bool.booleanValue()));
                }
                return linkedHashMap;
            case 1:
                Map properties2 = super.getEventProperties();
                LinkedHashMap linkedHashMap2 = new LinkedHashMap(properties2);
                linkedHashMap2.put("tab", "up_next");
                if (number != null) {
                    linkedHashMap2.put("book_index", Integer.valueOf(number.intValue()));
                }
                if (bool != null) {
                    linkedHashMap2.put("is_queue_saved", Boolean.valueOf(bool.booleanValue()));
                }
                return linkedHashMap2;
            case 2:
                Map properties3 = super.getEventProperties();
                LinkedHashMap linkedHashMap3 = new LinkedHashMap(properties3);
                linkedHashMap3.put("tab", "up_next");
                if (number != null) {
                    linkedHashMap3.put("book_index", Integer.valueOf(number.intValue()));
                }
                if (bool != null) {
                    linkedHashMap3.put("is_queue_saved", Boolean.valueOf(bool.booleanValue()));
                }
                return linkedHashMap3;
            case 3:
                Map properties4 = super.getEventProperties();
                LinkedHashMap linkedHashMap4 = new LinkedHashMap(properties4);
                // Kinds 3 and 4 set source to autoplay instead of a tab, and add no action.
                linkedHashMap4.put("source", "autoplay");
                if (number != null) {
                    linkedHashMap4.put("book_index", Integer.valueOf(number.intValue()));
                }
                if (bool != null) {
                    linkedHashMap4.put("is_queue_saved", Boolean.valueOf(bool.booleanValue()));
                }
                return linkedHashMap4;
            case 4:
                Map properties5 = super.getEventProperties();
                LinkedHashMap linkedHashMap5 = new LinkedHashMap(properties5);
                linkedHashMap5.put("source", "autoplay");
                if (number != null) {
                    linkedHashMap5.put("book_index", Integer.valueOf(number.intValue()));
                }
                if (bool != null) {
                    linkedHashMap5.put("is_queue_saved", Boolean.valueOf(bool.booleanValue()));
                }
                return linkedHashMap5;
            // Reached for any kind other than 0 to 4, including negative bytes.
            default:
                Map properties6 = super.getEventProperties();
                LinkedHashMap linkedHashMap6 = new LinkedHashMap(properties6);
                linkedHashMap6.put("tab", "up_next");
                linkedHashMap6.put("action", "popup_click");
                if (number != null) {
                    linkedHashMap6.put("book_index", Integer.valueOf(number.intValue()));
                }
                if (bool != null) {
                    linkedHashMap6.put("is_queue_saved", Boolean.valueOf(bool.booleanValue()));
                }
                return linkedHashMap6;
        }
    }

    @Override
    public final String getEventName() {
        // Must stay in step with the switch in getEventProperties, since both branch on the same
        // kind values.
        switch (this.kind) {
            case 0:
                return "autoplay_interaction";
            case 1:
                return "autoplay_interaction";
            case 2:
                return "autoplay_remove";
            case 3:
                return "library_item_add";
            case 4:
                return "library_item_remove";
            default:
                return "autoplay_interaction";
        }
    }
}
