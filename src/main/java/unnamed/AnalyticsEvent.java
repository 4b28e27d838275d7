/*
 * Packs five analytics events into one class: each constructor fixes the kind byte and fills the
 * three generic slots subject, key and extra. getEventName and getProperties switch on kind and
 * cast those slots back to the types that kind's constructor stored. Every property map starts as
 * a copy of the base event properties, and then kind-specific entries are added. Kind 0 is payment
 * view, 1 infographics click, 2 maybe later, 3 quiz close, and 4 or any other value subscription
 * success.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AnalyticsEvent extends BaseAnalyticsEvent {
    /**
     * Selects both the event name and the property layout; the casts in getProperties are only
     * valid for the slot types the matching constructor wrote.
     */
    public final byte kind;
    public final Object subject;
    public final String key;
    public final Object extra;

    /**
     * Builds kind 2 (payment maybe later), with the context as subject, the product id as key and
     * the source as extra.
     */
    public AnalyticsEvent(AnalyticsContext analyticsContext, String value, int mask) {
        super(analyticsContext);
        this.kind = (byte) 2;
        // Set bits in mask mark arguments left at their defaults.
        if ((mask & 2) != 0) {
            value = null;
        }
        // With bit 4 set, extra stays null, and getProperties then uses the context value as the
        // source. For example, mask 6 gives no productId entry and source =
        // analyticsContext.getValue().
        String valueList = (mask & 4) == 0 ? "upgrade_offer_dialog" : null;
        this.subject = analyticsContext;
        this.key = value;
        this.extra = valueList;
    }

    @Override
    public final Map getProperties() {
        byte kind = this.kind;
        Object value1 = this.extra;
        String valueList2 = this.key;
        Object value = this.subject;
        switch (kind) {
            case 0: {
                Map map = super.getProperties();
                // Copies the base properties into a new insertion-ordered map, so the entries
                // added below follow the base ones in the returned map.
                Map mutableMap = new LinkedHashMap<>(map);
                mutableMap.put("flow", ((PaymentFlow) value).name);
                mutableMap.put("productId", valueList2);
                String str = (String) value1;
                if (str != null) {
                    mutableMap.put("source", str);
                }
                return mutableMap;
            }
            case 1: {
                Map map = super.getProperties();
                Map mutableMap = new LinkedHashMap<>(map);
                mutableMap.put("infographics_name", valueList2);
                mutableMap.put("placement", ((AnalyticsContext) value).getValue());
                Integer integer = (Integer) value1;
                if (integer != null) {
                    // Reports a 1-based position, so the stored index 0 is sent as 1.
                    mutableMap.put("position", integer.intValue() + 1);
                }
                return mutableMap;
            }
            case 2: {
                Map map = super.getProperties();
                Map mutableMap = new LinkedHashMap<>(map);
                if (valueList2 != null) {
                    mutableMap.put("productId", valueList2);
                }
                String str2 = (String) value1;
                // Without an explicit source, the placement value of the stored context is sent.
                if (str2 == null) {
                    str2 = ((AnalyticsContext) value).getValue();
                }
                mutableMap.put("source", str2);
                return mutableMap;
            }
            case 3: {
                Map map = super.getProperties();
                Map mutableMap = new LinkedHashMap<>(map);
                mutableMap.put("quiz_id", valueList2);
                QuizBook quizBookInfo = (QuizBook) value;

                // The quiz book is optional, and book_id and book_name appear only when it was
                // given.
                if (quizBookInfo != null) {
                    mutableMap.put("book_id", quizBookInfo.id);
                    mutableMap.put("book_name", quizBookInfo.name);
                }
                Integer integer2 = (Integer) value1;
                if (integer2 != null) {
                    mutableMap.put("index", integer2.intValue());
                }
                return mutableMap;
            }
            // Reached for kind 4, the only constructor that stores a SubscriptionInfo as subject.
            // app_instance_id, user_id and source are left out when null.
            default: {
                Map map = super.getProperties();
                LinkedHashMap properties = new LinkedHashMap(map);
                SubscriptionInfo subscription = (SubscriptionInfo) value;

                properties.put("product_id", subscription.productId);
                properties.put("synthetic_product_id", EventProperties.syntheticProductId(subscription));
                properties.put("transaction_id", subscription.transactionId);
                properties.put("original_id", subscription.originalId);
                EventProperties.putIfNotNull(properties, "app_instance_id", valueList2);
                EventProperties.putIfNotNull(properties, "user_id", subscription.userId);
                EventProperties.putIfNotNull(properties, "source", (String) value1);
                return properties;
            }
        }
    }

    @Override
    public final String getEventName() {
        switch (kind) {
            case 0:
                return "payment_view";
            case 1:
                return "infographics_click";
            case 2:
                return "payment_maybe_later";
            case 3:
                return "quiz_close";
            default:
                return "subscription_success";
        }
    }

    /**
     * Builds kind 4 (subscription success): subject is the subscription, key the app instance id
     * and extra the source.
     */
    public AnalyticsEvent(AnalyticsContext value, SubscriptionInfo value2, String value1, String valueList2) {
        super(value);
        this.kind = (byte) 4;
        this.subject = value2;
        this.key = value1;
        this.extra = valueList2;
    }

    public AnalyticsEvent(AnalyticsContext analyticsContext, PaymentFlow flow, String productId, String source) {
        super(analyticsContext);
        this.kind = (byte) 0;
        this.subject = flow;
        this.key = productId;
        this.extra = source;
    }

    /**
     * Builds kind 1; the context is also kept as subject because its value becomes the placement
     * property.
     */
    public AnalyticsEvent(AnalyticsContext analyticsContext, String name, Integer position) {
        super(analyticsContext);
        this.kind = (byte) 1;
        this.subject = analyticsContext;
        this.key = name;
        this.extra = position;
    }

    /**
     * Builds kind 3; unlike the other constructors this one stores the quiz book, not the context,
     * as subject, and it may be null.
     */
    public AnalyticsEvent(AnalyticsContext analyticsContext, String id, QuizBook quizBookInfo, Integer item) {
        super(analyticsContext);
        this.kind = (byte) 3;
        this.key = id;
        this.subject = quizBookInfo;
        this.extra = item;
    }
}
