/*
 * Builds analytics event names and parameters for two card interactions, chosen by which
 * constructor ran: variant 0 reports a quiz answer on a swiped card, and variant 1 reports saving
 * or unsaving a card. params() copies the superclass parameters into a new map and adds the
 * variant's own keys, while name() picks the event name from the same variant.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class CardInteractionEvent extends Action {
    /**
     * Set to 0 by the SwipeState constructor and 1 by the ListItem constructor; any nonzero value
     * is treated as the save event by both params() and name().
     */
    public final byte variant;
    public final boolean positive;
    public final ListItem item;

    public CardInteractionEvent(AnalyticsContext analyticsContext, SwipeState swipeState, boolean z) {
        super(analyticsContext);
        this.variant = 0;
        analyticsContext.getClass();
        swipeState.getClass();
        this.item = swipeState;
        this.positive = z;
    }

    @Override
    public final Map params() {
        byte b = this.variant;
        ListItem listItem = this.item;
        boolean z = this.positive;
        switch (b) {
            case 0:
                Map params = super.params();
                // Copying leaves the superclass map unchanged and keeps its entries first, ahead
                // of this event's keys.
                LinkedHashMap linkedHashMap = new LinkedHashMap(params);
                // The cast holds because variant 0 is set only by the constructor that takes a
                // SwipeState.
                SwipeState swipeState = (SwipeState) listItem;
                linkedHashMap.put("card_id", swipeState.card.id);
                // Only the card's first book is reported; if the card has no books, book_id and
                // book_name are left out of the map.
                Dispatcher dispatcher = (Dispatcher) CollectionsKt.firstOrNull(swipeState.card.books);
                if (dispatcher != null) {
                    linkedHashMap.put("book_id", dispatcher.id);
                    linkedHashMap.put("book_name", dispatcher.name);
                }
                linkedHashMap.put("answer", z ? "correct" : "wrong");
                linkedHashMap.put("shorts_subtab", HelperUtils.feedTabName(swipeState));
                return linkedHashMap;
            default:
                Map params2 = super.params();
                LinkedHashMap linkedHashMap2 = new LinkedHashMap(params2);
                linkedHashMap2.put("action", z ? "save" : "unsave");
                linkedHashMap2.put("content_type", listItem.contentType());
                linkedHashMap2.put("card_id", listItem.cardId());
                linkedHashMap2.put("shorts_subtab", HelperUtils.feedTabName(listItem));
                return linkedHashMap2;
        }
    }

    @Override
    public final String name() {
        byte b = this.variant;
        return b != 0 ? "card_saved" : "short_quiz_answered";
    }

    public CardInteractionEvent(AnalyticsContext analyticsContext, ListItem listItem, boolean z) {
        super(analyticsContext);
        this.variant = 1;
        analyticsContext.getClass();
        listItem.getClass();
        this.item = listItem;
        this.positive = z;
    }
}
