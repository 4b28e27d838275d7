package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A product was bought on a screen: a subscription, reported as "subscription_success", or with
 * kind 2 a one-time product, reported as "inapp_purchase_success". The store's order id is
 * reported when known.
 */
public final class PurchaseSuccessEvent extends Action {
    public static final int SUBSCRIPTION = 1;
    public static final int INAPP = 2;

    public final String productId;
    public final String orderId;
    public final int kind;

    public PurchaseSuccessEvent(AnalyticsContext context, String productId, String orderId, int kind) {
        super(context);
        this.productId = productId;
        this.orderId = orderId;
        this.kind = kind;
    }

    public PurchaseSuccessEvent(AnalyticsContext context, String productId, int kind) {
        this(context, productId, null, kind);
    }

    public PurchaseSuccessEvent(AnalyticsContext context, String productId) {
        this(context, productId, null, SUBSCRIPTION);
    }

    @Override
    public String getEventName() {
        return kind == INAPP ? "inapp_purchase_success" : "subscription_success";
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new LinkedHashMap<>(super.getParams());
        params.put("product_id", productId);
        if (orderId != null) {
            params.put("transaction_id", orderId);
        }
        return params;
    }
}
