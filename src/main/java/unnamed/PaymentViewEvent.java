/*
 * Analytics action named payment_view whose parameters describe a paywall: an optional product id,
 * trial and default-image flags, a discount flag and a goal list. The main constructor takes a
 * bitmask i of defaults that override arguments, and getParams adds these fields to the base
 * parameters.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PaymentViewEvent extends Action {
    public final String productId;
    public final boolean paywallWithTrial;
    public final boolean defaultImage;
    public final boolean discounted;
    public final List goals;

    /** Without a product: the paywalls that report only whether they show a discount. */
    public PaymentViewEvent(AnalyticsContext analyticsContext, boolean discounted, List list, int i) {
        // Adds bit 2 so the product id is always null, and turns a null list into an empty one
        // before the main constructor checks it.
        this(analyticsContext, null, discounted, list == null ? Collections.emptyList() : list, i | 2);
    }

    public PaymentViewEvent(AnalyticsContext analyticsContext, String productId, boolean discounted, List list, int i) {
        super(analyticsContext);
        String p = productId;
        // Mask bits: 2 clears productId, 4 sets paywallWithTrial, 8 sets defaultImage, 16 forces
        // discounted false, 32 swaps goals for an empty list; for example i=12 sets both flags and
        // keeps the other arguments.
        if ((i & 2) != 0) {
            p = null;
        }
        boolean z2 = (i & 8) != 0;
        boolean z3 = (i & 16) != 0 ? false : discounted;
        List empty = (i & 32) != 0 ? Collections.emptyList() : list;
        // Throws NullPointerException when the list is null and bit 32 is clear.
        empty.getClass();
        this.productId = p;
        this.paywallWithTrial = (i & 4) != 0;
        this.defaultImage = z2;
        this.discounted = z3;
        this.goals = empty;
    }

    @Override
    public final Map getParams() {
        LinkedHashMap linkedHashMap = new LinkedHashMap(super.getParams());
        // A missing productId is left out of the map rather than sent as null.
        if (this.productId != null) {
            linkedHashMap.put("productId", this.productId);
        }
        linkedHashMap.put("paywallWithTrial", Boolean.valueOf(this.paywallWithTrial));
        // defaultImage is sent as the string "true" or "false", while the other flags stay
        // Boolean.
        linkedHashMap.put("defaultImage", String.valueOf(this.defaultImage));
        linkedHashMap.put("discounted", Boolean.valueOf(this.discounted));
        // Goals are sent as a String array, so any element that is not a String makes toArray
        // throw ArrayStoreException.
        linkedHashMap.put("goals", this.goals.toArray(new String[0]));
        return linkedHashMap;
    }

    @Override
    public final String getEventName() {
        return "payment_view";
    }
}
