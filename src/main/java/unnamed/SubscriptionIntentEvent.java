/*
 * Builds an analytics event for a subscription intent. Its type byte picks one of two event names,
 * and both names share one parameter map: the context value, the product id and an optional
 * source.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SubscriptionIntentEvent implements AnalyticsEvent {

   /**
    * A value of 0 selects the plain subscription_intent name, and any other value selects the
    * offer variant.
    */
   public final byte type;
   public final SubscriptionContext context;
   public final SubscriptionProduct product;
   public final String source;

   public SubscriptionIntentEvent(SubscriptionContext context, SubscriptionProduct product, String source, byte type) {
      super();
      this.type = type;
      this.context = context;
      this.product = product;
      this.source = source;
      // Context and product must be non-null because getParams dereferences both. Source may be
      // null.
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(product, "product");
   }

   @Override
   public String getEventName() {
      switch (this.type) {
         case 0:
            return "subscription_intent";
         default:
            return "subscription_intent_offer";
      }
   }

   @Override
   public Map getParams() {
      byte type = this.type;
      String source = this.source;
      SubscriptionProduct product = this.product;
      SubscriptionContext context = this.context;
      // Both branches build the same map. The type changes only the name returned by getEventName.
      switch (type) {
         case 0:
            // mutableMapOf returns a map that can still take the source entry below.
            Map params = MapUtils.mutableMapOf(new Pair[]{
               new Pair("context", context.getValue()), new Pair("product_id", product.id)});
            // A null source, or one for which StringsKt.N holds, is dropped, leaving two entries.
            // A source of "paywall" gives three: context, product_id and source.
            if (source == null || StringsKt.N(source)) {
               source = null;
            }

            if (source != null) {
               params.put("source", source);
            }

            return params;
         default:
            Map offerParams = MapUtils.mutableMapOf(new Pair[]{
               new Pair("context", context.getValue()), new Pair("product_id", product.id)});
            if (source == null || StringsKt.N(source)) {
               source = null;
            }

            if (source != null) {
               offerParams.put("source", source);
            }

            return offerParams;
      }

   }
}
