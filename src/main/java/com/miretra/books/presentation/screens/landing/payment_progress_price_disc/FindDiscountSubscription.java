/*
 * Returns the first subscription in the list whose SKU equals the discounted product id, comparing
 * with areEqual so that two nulls count as a match.
 */
package com.miretra.books.presentation.screens.landing.payment_progress_price_disc;

import java.util.List;
import java.util.NoSuchElementException;

import project.billing.entities.Subscription;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FindDiscountSubscription extends Lambda implements Function1 {

    public final String discountedProductId;

    public FindDiscountSubscription(String discountedProductId) {
        super(1);
        this.discountedProductId = discountedProductId;
    }

    @Override
    public Object invoke(Object o) {
        List<Subscription> subscriptions = (List<Subscription>) o;
        Intrinsics.checkNotNullParameter(subscriptions, "it");
        String sku = this.discountedProductId;
        for (Subscription subscription : subscriptions) {
            if (Intrinsics.areEqual(subscription.getSku(), sku)) {
                return subscription;
            }
        }
        // Reached only when no SKU matches. The view model runs ContainsDiscountSku as a filter
        // before this mapper, so this throw is not hit in that chain.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
