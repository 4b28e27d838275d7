/*
 * Analytics event whose byte kind selects both its name and its parameter layout. 0 is
 * highlight_add, 1 highlight_share, 2 inapp_purchase_success, and any other value
 * subscription_success. The constructors only fill the three string fields; getParameters and
 * getEventName switch on kind to turn them into the reported map and name.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.StringsKt;

import project.analytics.events.HeadwayContext;

public final class PurchaseEvent extends Action {
    /**
     * 0 and 1 share the book/text parameter layout, 2 uses product ids, and any other value uses
     * subscription ids.
     */
    public final byte kind;
    public final String primaryId;
    public final String secondaryId;
    public final String userId;

    /**
     * With kind 1 the item must be non-null, since its id and name are read directly. Other kinds
     * accept a null item and leave both ids null.
     */
    public PurchaseEvent(AnalyticsContext analyticsContext, Dispatcher itemModel2, String text, byte kind) {
        super(analyticsContext);
        this.kind = kind;
        // getClass() throws NullPointerException for a null context, which super has already
        // received.
        analyticsContext.getClass();
        switch (kind) {
            case 1:
                this.primaryId = itemModel2.id;
                this.secondaryId = itemModel2.name;
                this.userId = text;
                return;
            default:
                this.primaryId = itemModel2 != null ? itemModel2.id : null;
                this.secondaryId = itemModel2 != null ? itemModel2.name : null;
                this.userId = text;
                return;
        }
    }

    /**
     * Always builds kind 1 (highlight_share) and takes the block's title, not a name, as
     * secondaryId.
     */
    public PurchaseEvent(AnalyticsContext analyticsContext, Dispatcher contentBlock, String text) {
        super(analyticsContext);
        this.kind = (byte) 1;
        analyticsContext.getClass();
        this.primaryId = contentBlock != null ? contentBlock.id : null;
        this.secondaryId = contentBlock != null ? contentBlock.title : null;
        this.userId = text;
    }

    public PurchaseEvent(AnalyticsContext analyticsContext, String firstId, String secondId, String user, byte kind) {
        super(analyticsContext);
        this.kind = kind;
        analyticsContext.getClass();
        // For every kind except 3, getClass() makes secondId required and throws
        // NullPointerException when it is null. Kind 3 may leave it null.
        if (kind != 3) {
            secondId.getClass();
        }
        this.primaryId = firstId;
        this.secondaryId = secondId;
        this.userId = user;
    }

    @Override
    public final Map getParameters() {
        switch (this.kind) {
            case 0:
                // Starts from a copy of the base parameters and adds book_id, book_name, text and
                // length only for non-null values. For example, text "hello" adds text=hello and
                // length=5.
                Map<Object, Object> linkedHashMap = new LinkedHashMap<>(super.getParameters());
                String bookId = this.primaryId;
                if (bookId != null) {
                    linkedHashMap.put("book_id", bookId);
                }
                String bookName = this.secondaryId;
                if (bookName != null) {
                    linkedHashMap.put("book_name", bookName);
                }
                String text = this.userId;
                if (text != null) {
                    linkedHashMap.put("text", text);
                    linkedHashMap.put("length", Integer.valueOf(text.length()));
                }
                return linkedHashMap;
            // Same layout as kind 0; only the event name returned by getEventName differs.
            case 1:
                Map<Object, Object> linkedHashMap2 = new LinkedHashMap<>(super.getParameters());
                String bookId2 = this.primaryId;
                if (bookId2 != null) {
                    linkedHashMap2.put("book_id", bookId2);
                }
                String bookName2 = this.secondaryId;
                if (bookName2 != null) {
                    linkedHashMap2.put("book_name", bookName2);
                }
                String text2 = this.userId;
                if (text2 != null) {
                    linkedHashMap2.put("text", text2);
                    linkedHashMap2.put("length", Integer.valueOf(text2.length()));
                }
                return linkedHashMap2;
            case 2:
                Map<Object, Object> linkedHashMap3 = new LinkedHashMap<>(super.getParameters());
                // product_id and original_id are put even when null. user_id is added only when it
                // has non-whitespace content, so "  " is left out.
                linkedHashMap3.put("product_id", this.primaryId);
                linkedHashMap3.put("original_id", this.secondaryId);
                String user = this.userId;
                if (user != null && !StringsKt.isBlank(user)) {
                    linkedHashMap3.put("user_id", user);
                }
                return linkedHashMap3;
            default:
                // Any kind outside 0–2 lands here: subscription_id, product_id and user_id are
                // each added only when non-null.
                Map<Object, Object> linkedHashMap4 = new LinkedHashMap<>(super.getParameters());
                if (this.primaryId != null) linkedHashMap4.put("subscription_id", this.primaryId);
                if (this.secondaryId != null) linkedHashMap4.put("product_id", this.secondaryId);
                if (this.userId != null) linkedHashMap4.put("user_id", this.userId);
                return linkedHashMap4;
        }
    }

    @Override
    public final String getEventName() {
        switch (this.kind) {
            case 0:
                return "highlight_add";
            case 1:
                return "highlight_share";
            case 2:
                return "inapp_purchase_success";
            default:
                return "subscription_success";
        }
    }

    /**
     * Always builds kind 0 (highlight_add) from the block's id and title.
     */
    public PurchaseEvent(HeadwayContext headwayContext, Dispatcher contentBlock, String text) {
        super(headwayContext);
        this.kind = (byte) 0;
        headwayContext.getClass();
        this.primaryId = contentBlock != null ? contentBlock.id : null;
        this.secondaryId = contentBlock != null ? contentBlock.title : null;
        this.userId = text;
    }
}
