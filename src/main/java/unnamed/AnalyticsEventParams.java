/*
 * Builds an analytics event about a book. The constructor stores a context, a book value and a
 * type byte, and checks book for null only for types 2 to 4. getEventName maps the type byte to
 * one of five event names, and getParams returns the context value, book id and book name as a
 * map.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;

public final class AnalyticsEventParams
	implements EventSpec
{
	public final AnalyticsContext context;
	public final Value book;
	
	public final byte type;
	
	public AnalyticsEventParams(AnalyticsContext from, Value book, byte flag) {
		super();
		this.type = flag;
		from.getClass();
		
		if (flag == 2 || flag == 3 || flag == 4) {
			book.getClass();
		}
		
		this.context = from;
		this.book = book;
	}
	
	@Override
	public final Map getParams() {
		return kotlin.collections.MapsKt.mapOf(new Pair[] { new Pair<>("context", context.getValue()), new Pair<>("book_id", book.id), new Pair<>("book_name", book.name()) });
	}
	
	@Override
	public final String getEventName() {
		String eventName;
		if (this.type == 0) {
			eventName = "book_share";
		} else if (this.type == 1) {
			eventName = "library_item_add";
		} else if (this.type == 2) {
			eventName = "library_item_remove";
		} else if (this.type == 3) {
			eventName = "offline_add";
		} else {
			// Any type other than 0 to 3 falls here, so type 4 and any other byte both give
			// offline_remove.
			eventName = "offline_remove";
		}
		return eventName;
	}
}
