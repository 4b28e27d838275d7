/*
 * Supplies the event name and property map for up-next and autoplay analytics events, with the
 * variant byte selecting both. getProperties copies the base class's map into a new LinkedHashMap.
 * It then adds fixed keys for the variant, plus the optional book index and queue-saved flag when
 * they are non-null. Variants 0, 1 and any unlisted value share one event name and differ only in
 * their action property.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import project.analytics.events.HeadwayContext;

public final class UpNextEvent extends BaseAnalyticsEvent {
    /**
     * Expected values are 0 to 4; any other value falls to the default branches of both methods,
     * which send autoplay_interaction with action popup_click.
     */
    public final byte variant;
    /**
     * Both optional fields are added under every variant when set and left out entirely when null.
     */
    public final Integer bookIndex;
    public final Boolean isQueueSaved;

    public UpNextEvent(HeadwayContext context, Value value, Integer bookIndex, Boolean isQueueSaved, byte variant) {
        super(context, value, null, null, 28);
        this.variant = variant;
        this.bookIndex = bookIndex;
        this.isQueueSaved = isQueueSaved;
    }

    @Override
    public String getName() {
        // Names repeat across variants, so 0, 1 and the default can be told apart only by their
        // properties.
        switch (this.variant) {
            case 0:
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

    @Override
    public Map getProperties() {
        switch (this.variant) {
            case 0: {
                Map<String, Object> baseProps = (Map<String, Object>)super.getProperties();
                // Copying leaves the base map unchanged and keeps its key order; a base key with
                // the same name, such as tab, is overwritten in place by the put below.
                Map<String, Object> props = new LinkedHashMap<String, Object>(baseProps);
                props.put("tab", "up_next");
                // Variant 1 sends the same tab with no action key at all.
                props.put("action", "click");
                if (this.bookIndex != null) {
                    props.put("book_index", this.bookIndex);
                }
                if (this.isQueueSaved != null) {
                    props.put("is_queue_saved", this.isQueueSaved);
                }
                return props;
            }
            case 1: {
                Map<String, Object> baseProps = (Map<String, Object>)super.getProperties();
                Map<String, Object> props = new LinkedHashMap<String, Object>(baseProps);
                props.put("tab", "up_next");
                if (this.bookIndex != null) {
                    props.put("book_index", this.bookIndex);
                }
                if (this.isQueueSaved != null) {
                    props.put("is_queue_saved", this.isQueueSaved);
                }
                return props;
            }
            case 2: {
                Map<String, Object> baseProps = (Map<String, Object>)super.getProperties();
                Map<String, Object> props = new LinkedHashMap<String, Object>(baseProps);
                // The remove variant keeps the up_next tab but has its own event name,
                // autoplay_remove.
                props.put("tab", "up_next");
                if (this.bookIndex != null) {
                    props.put("book_index", this.bookIndex);
                }
                if (this.isQueueSaved != null) {
                    props.put("is_queue_saved", this.isQueueSaved);
                }
                return props;
            }
            case 3: {
                Map<String, Object> baseProps = (Map<String, Object>)super.getProperties();
                Map<String, Object> props = new LinkedHashMap<String, Object>(baseProps);
                // Variants 3 and 4 tag the library change with its source instead of a tab.
                props.put("source", "autoplay");
                if (this.bookIndex != null) {
                    props.put("book_index", this.bookIndex);
                }
                if (this.isQueueSaved != null) {
                    props.put("is_queue_saved", this.isQueueSaved);
                }
                return props;
            }
            case 4: {
                Map<String, Object> baseProps = (Map<String, Object>)super.getProperties();
                Map<String, Object> props = new LinkedHashMap<String, Object>(baseProps);
                props.put("source", "autoplay");
                // For bookIndex 2 and isQueueSaved null, variant 4 yields the base keys plus
                // source=autoplay and book_index=2, named library_item_remove.
                if (this.bookIndex != null) {
                    props.put("book_index", this.bookIndex);
                }
                if (this.isQueueSaved != null) {
                    props.put("is_queue_saved", this.isQueueSaved);
                }
                return props;
            }
            default: {
                Map<String, Object> baseProps = (Map<String, Object>)super.getProperties();
                Map<String, Object> props = new LinkedHashMap<String, Object>(baseProps);
                props.put("tab", "up_next");
                // Reached for any variant outside 0 to 4.
                props.put("action", "popup_click");
                if (this.bookIndex != null) {
                    props.put("book_index", this.bookIndex);
                }
                if (this.isQueueSaved != null) {
                    props.put("is_queue_saved", this.isQueueSaved);
                }
                return props;
            }
        }
    }
}
