package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A screen was shown to the user, reported as the context's value followed by "_view"; kind tells
 * apart the screens that report it. A paywall screen may name the product it offers.
 */
public final class ScreenViewEvent extends Action {
    public final byte kind;
    public final String productId;

    public ScreenViewEvent(AnalyticsContext context, byte kind) {
        this(context, null, kind);
    }

    public ScreenViewEvent(AnalyticsContext context) {
        this(context, null, (byte) 0);
    }

    /** The older payment screens name a flag of their own here; the event is the same. */
    public ScreenViewEvent(AnalyticsContext context, boolean flag) {
        this(context, null, (byte) 0);
    }

    public ScreenViewEvent(AnalyticsContext context, String productId, byte kind) {
        super(context);
        this.kind = kind;
        this.productId = productId;
    }

    @Override
    public String getEventName() {
        return context.getValue() + "_view";
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new LinkedHashMap<>(super.getParams());
        if (productId != null) {
            params.put("product_id", productId);
        }
        return params;
    }
}
