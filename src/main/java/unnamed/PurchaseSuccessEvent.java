package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A subscription was bought on a screen, reported as "subscription_success" with its product. */
public final class PurchaseSuccessEvent extends Action {
    public final String productId;

    public PurchaseSuccessEvent(AnalyticsContext context, String productId) {
        super(context);
        this.productId = productId;
    }

    @Override
    public String getEventName() {
        return "subscription_success";
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new LinkedHashMap<>(super.getParams());
        params.put("product_id", productId);
        return params;
    }
}
