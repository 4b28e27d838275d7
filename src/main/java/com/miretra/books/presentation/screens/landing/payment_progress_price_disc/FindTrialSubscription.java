/*
 * Returns the first subscription whose SKU equals the trial product id, or throws
 * NoSuchElementException if none does. The view model applies it only after ContainsTrialSku has
 * confirmed a match.
 */
package com.miretra.books.presentation.screens.landing.payment_progress_price_disc;

import java.util.List;
import java.util.NoSuchElementException;

import project.billing.entities.Subscription;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FindTrialSubscription extends Lambda implements Function1 {

    public final String productId;

    public FindTrialSubscription(String productId) {
        super(1);
        this.productId = productId;
    }

    @Override
    public Object invoke(Object o) {
        List<Subscription> subscriptions = (List<Subscription>) o;
        Intrinsics.checkNotNullParameter(subscriptions, "it");
        String sku = this.productId;
        for (Subscription subscription : subscriptions) {
            if (Intrinsics.areEqual(subscription.getSku(), sku)) {
                return subscription;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
