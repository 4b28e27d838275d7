/*
 * Builds one of six reading-analytics events from a type code and an id list. getEventName maps
 * the type to a fixed name. getParams copies the base params into a new LinkedHashMap and adds the
 * ids as book_ids, except for type 2, which adds a pop_up marker and a goals array built from enum
 * names. The list constructor stores type and ids as given, and the single-id constructor wraps
 * one book id.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ReadingEventRequest extends Action {
    public final List ids;
    public byte type;


    @Override
    public final String getEventName() {
        String result = null;
        // Types 0 to 4 each have their own name, and any other value, such as 5, gives recap_view.
        switch (this.type) {
            case 0:
                result = "close_rating";
                return result;
            case 4:
                result = "recap_end";
                return result;
            case 3:
                result = "recap_close";
                return result;
            case 1:
                result = "congrat_view";
                return result;
            case 2:
                result = "discover_for_you_view";
                return result;
            default:
                result = "recap_view";
        }
        return result;
    }

    @Override
    public final Map<String, Object> getParams() {
        LinkedHashMap result = null;
        // Cases 0, 1, 3, 4 and the default all add the same book_ids entry. Each case copies
        // super's params first, so the map returned by the base class is never modified here.
        switch (this.type) {
            case 0:
                result = new LinkedHashMap(super.getParams());
                result.put("book_ids", this.ids);
                return result;
            case 4:
                result = new LinkedHashMap(super.getParams());
                result.put("book_ids", this.ids);
                return result;
            case 3:
                result = new LinkedHashMap(super.getParams());
                result.put("book_ids", this.ids);
                return result;
            case 1:
                result = new LinkedHashMap(super.getParams());
                result.put("book_ids", this.ids);
                return result;
            case 2:
                result = new LinkedHashMap(super.getParams());
                // Type 2 reads ids as the life categories (enum values) and sends a "goals" String
                // array instead of book_ids.
                result.put("pop_up", "update");
                Iterable<Enum<?>> categories = this.ids;
                Collection goals = new ArrayList(CollectionUtils.sizeOrDefault(categories, 10));
                Iterator<Enum<?>> iterator = categories.iterator();
                while (iterator.hasNext()) {
                    Enum<?> category = iterator.next();
                    String name = category.name();

                    // Each category name is cut at its first "_" before being added.
                    goals.add(StringsKt.substringBefore(name, "_", name));
                }
                // Goals go out as a String[] rather than a list. For example, a category named
                // HEALTH_FITNESS contributes HEALTH, while a name with no underscore is kept
                // whole.
                result.put("goals", goals.toArray(new String[0]));
                return result;
            default:
                result = new LinkedHashMap(super.getParams());
                result.put("book_ids", this.ids);
        }
        return result;
    }

    // Only type 1 is kept; any other type falls back to 0.
    public ReadingEventRequest(AnalyticsContext analyticsContext, String mBookId, byte type) {
        // For example, type 2 passed here becomes 0, so requests built from a single book id can
        // only be close_rating or congrat_view.
        this(analyticsContext, CollectionsKt.listOf(mBookId), type == 1 ? (byte) 1 : (byte) 0);
    }

    public ReadingEventRequest(AnalyticsContext analyticsContext, List ids, byte type) {
        super(analyticsContext);
        // The getClass calls act as null checks: analyticsContext must be non-null, and so must
        // ids unless the type is 2.
        analyticsContext.getClass();
        if (type != 2) {
            ids.getClass();
        }
        this.type = type;
        this.ids = ids;
    }
}
