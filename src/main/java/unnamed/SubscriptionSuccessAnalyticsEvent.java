/*
 * Describes a successful subscription for analytics: the event name depends on kind, and params
 * extends the base parameters with identifiers taken from the purchase.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SubscriptionSuccessAnalyticsEvent extends AnalyticsParams {
    public final byte kind;
    public final PurchaseInfo product;

    public SubscriptionSuccessAnalyticsEvent(AnalyticsContext context, PurchaseInfo product, byte kind) {
        super(context);
        this.kind = kind;
        this.product = product;
    }

    @Override
    public final String eventName() {
        // Kind 0 is an in-app purchase, anything else comes from the landing page
        switch (kind) {
            case 0:
                return "subscription_success_in_app";
            default:
                return "subscription_success_landing";
        }
    }

    @Override
    public final Map params() {
        Map analyticsParams = super.params();
        // Copying into a LinkedHashMap leaves the base map untouched and keeps insertion order;
        // the three keys below replace any base entries of the same name.
        Map mutableAnalyticsParams = new LinkedHashMap(analyticsParams);
        mutableAnalyticsParams.put("product_id", this.product.productId);
        mutableAnalyticsParams.put("synthetic_product_id", SharedUiUtils.formatQualifiedName(this.product));
        mutableAnalyticsParams.put("transaction_id", this.product.transactionId);
        return mutableAnalyticsParams;
    }

}
