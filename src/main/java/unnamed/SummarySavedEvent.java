/*
 * Analytics event "summary_saved_for_later" that adds a book's id and title, the saved flag and a
 * fixed source to the base class's properties.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SummarySavedEvent extends AnalyticsEvent5 {
	public final Dispatcher book;
    public final boolean saved;
    
    public SummarySavedEvent(AnalyticsContext context, GestureState state, Dispatcher book, boolean isSaved) {
    	
    	super(context, "summary_saved_for_later", state);

        context.getClass();
        book.getClass();

        this.book = book;
        this.saved = isSaved;
    }

    @Override
    public Map buildEventProperties() {
        // The inherited properties are copied into a LinkedHashMap so they come first, the
        // additions follow in insertion order, and any repeated key is overwritten.
        Map result = new LinkedHashMap(super.buildEventProperties());
        Dispatcher book = this.book;
        result.put("book_id", book.id);
        result.put("book_title", book.title);
        result.put("is_saved", this.saved);
        result.put("source", "shorts_deep_dive");
        return result;
    }
}
