/*
 * Wraps one of three payloads, an AuthResult, a List or a SubscriptionOfferDetails, and tags it
 * with a kind byte that the chosen constructor sets. eventName and toMap both switch on that byte,
 * so each constructor fixes the event name and its property map together, and any kind other than
 * 0 or 1 is read as the subscription case.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class AnalyticsEvent2 implements EventProperties {
    public final byte kind;
    public final Object value;

    public AnalyticsEvent2(SubscriptionOfferDetails plan) {
        this.kind = 2;
        // getClass() here only forces a NullPointerException for a null plan; the AuthResult
        // constructor has no such check, so a null result fails later, at name() in toMap.
        plan.getClass();
        this.value = plan;
    }

    public AnalyticsEvent2(AuthResult result) {
        this.kind = 0;
        this.value = result;
    }

    public AnalyticsEvent2(List links) {
        this.kind = 1;
        links.getClass();
        this.value = links;
    }

    @Override
    public final Map toMap() {
        byte kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0: {
                AuthResult result = (AuthResult) value;
                // auth_success is "true" only for RESTORED, and the enum name lowercased with
                // Locale.ROOT goes under result, so RESTORED gives "restored" whatever the device
                // locale.
                boolean isRestored = (result == AuthResult.RESTORED);
                Pair[] pairs = new Pair[2];
                String title = String.valueOf(isRestored);
                pairs[0] = new Pair<>("auth_success", title);
                String title1 = result.name().toLowerCase(Locale.ROOT);
                title1.getClass();
                pairs[1] = new Pair<>("result", title1);
                return MapConverter.fromPairs(pairs);
            }
            case 1: {
                List links = (List) value;

                return SingleMapFactory.singletonMap("book_id", CollectionsKt.R(links, ",", null, null, null, 62));
            }
            default: {
                SubscriptionOfferDetails plan = (SubscriptionOfferDetails) value;

                // Starts from a copy of the shared defaults, so adding product_id never alters
                // DefaultProperties.DEFAULTS itself.
                LinkedHashMap result = new LinkedHashMap(DefaultProperties.DEFAULTS);

                String productId = plan.productId;
                UiUtils2.putIfNotBlank(result, "product_id", productId);

                return result;
            }
        }
    }

    @Override
    public final String eventName() {
        switch (kind) {
            case 0:
                return "auth_by_marker";
            case 1:
                return "deep_link";
            default:
                return "subscription_canceled";
        }
    }
}
