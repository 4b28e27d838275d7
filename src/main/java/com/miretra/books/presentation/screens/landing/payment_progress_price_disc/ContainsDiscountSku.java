/*
 * Tests whether a list of subscriptions holds one whose SKU equals the stored discounted product
 * id, and returns the answer as a boxed Boolean. The view model uses it as a filter, so the later
 * FindDiscountSubscription lookup by the same id always has a match to find.
 */
package com.miretra.books.presentation.screens.landing.payment_progress_price_disc;

import java.util.Iterator;
import java.util.List;

import project.billing.entities.Subscription;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContainsDiscountSku extends Lambda implements Function1 {

    public final String discountedProductId;

    public ContainsDiscountSku(String discountedProductId) {
        super(1);
        this.discountedProductId = discountedProductId;
    }

    @Override
    public Object invoke(Object o) {
        List<Subscription> subscriptions = (List<Subscription>) o;
        Intrinsics.checkNotNullParameter(subscriptions, "it");
        String sku = this.discountedProductId;
        boolean found = false;
        // An empty list returns false without iterating. Otherwise the loop stops at the first SKU
        // match, and areEqual lets a null SKU match only a null id.
        if (!subscriptions.isEmpty()) {
            Iterator<Subscription> it = subscriptions.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (Intrinsics.areEqual(it.next().getSku(), sku)) {
                    found = true;
                    break;
                }
            }
        }
        return Boolean.valueOf(found);
    }
}
