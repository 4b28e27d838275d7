/*
 * Analytics action whose event name and parameters depend on variant: 0 is a search result, 1 a
 * subscription error shown, 2 a retry, and any other value auto-retry exhausted. count and extra
 * mean different things per variant: results count and query, error code and product id, or
 * retries and a nullable error code. getParams copies the base parameters into a LinkedHashMap and
 * appends its entries in a fixed order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SubscriptionEventParams extends Action {

    public final byte variant;

    public final int count;

    public final Object extra;

    /**
     * The caller picks the variant. getParams casts extra to String for variants 0 to 2 and to
     * Integer for any other, so the variant must match what extra holds.
     */
    public SubscriptionEventParams(AnalyticsContext context, int count, String extra, byte variant) {
        super(context);
        this.variant = variant;
        context.getClass();
        this.count = count;
        this.extra = extra;
    }

    public SubscriptionEventParams(AnalyticsContext context, String query, int resultsCount) {
        super(context);
        variant = 0;
        context.getClass();
        // A null query fails here instead of later in getParams.
        query.getClass();
        extra = query;
        count = resultsCount;
    }

    public SubscriptionEventParams(AnalyticsContext context, Integer errorCode, int retries) {
        super(context);
        // Variant 3 falls to the default branches of both switches.
        variant = 3;
        context.getClass();
        extra = errorCode;
        count = retries;
    }

    @Override
    public String getEventName() {
        return switch (variant) {
            case 0 -> "search_result";
            case 1 -> "subscription_error_shown";
            case 2 -> "subscription_retry";
            default -> "subscription_auto_retry_exhausted";
        };
    }

    @Override
    public Map getParams() {
        return switch (variant) {
            case 0 -> {
                var result = new LinkedHashMap<String, Object>(super.getParams());
                result.put("query", (String) extra);
                result.put("results_count", count);
                yield result;
            }
            case 1 -> {
                var result = new LinkedHashMap<String, Object>(super.getParams());
                // For variants 1 and 2, count holds the error code.
                result.put("error_code", count);
                result.put("product_id", (String) extra);
                yield result;
            }
            case 2 -> {
                var result = new LinkedHashMap<String, Object>(super.getParams());
                result.put("error_code", count);
                var productId = (String) extra;
                // product_id is left out when null here, while variant 1 puts it in regardless.
                if (productId != null) {
                    result.put("product_id", productId);
                }
                yield result;
            }
            default -> {
                var result = new LinkedHashMap<String, Object>(super.getParams());
                var errorCode = (Integer) extra;
                // error_code is left out when null; retries is always present.
                if (errorCode != null) {
                    result.put("error_code", errorCode.intValue());
                }
                result.put("retries", count);
                yield result;
            }
        };
    }
}
