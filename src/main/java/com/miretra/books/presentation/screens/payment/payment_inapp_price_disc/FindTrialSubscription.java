/*
 * Returns the first Subscription in the list whose SKU equals the constructor's sku. The view
 * model uses it for the trial product ID from the discount config.
 */
package com.miretra.books.presentation.screens.payment.payment_inapp_price_disc;

import java.util.List;
import java.util.NoSuchElementException;

import project.billing.entities.Subscription;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FindTrialSubscription extends Lambda implements Function1 {

    public final String sku;

    @Override
    public Object invoke(Object obj) {
        List<Subscription> list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        for (Subscription subscription : list) {
            if (Intrinsics.areEqual(subscription.getSku(), sku)) {
                return subscription;
            }
        }
        // An empty list, or one without that SKU, throws NoSuchElementException; no null is
        // returned.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    public FindTrialSubscription(String sku) {
        super(1);
        this.sku = sku;
    }
}
