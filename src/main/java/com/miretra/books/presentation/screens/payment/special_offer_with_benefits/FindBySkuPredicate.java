/*
 * Function object that returns the first subscription in a list whose sku equals the one fixed at
 * construction. In the view model it only runs on lists that ContainsSkuPredicate already accepted
 * for the same sku, so the throw below is not reached there.
 */
package com.miretra.books.presentation.screens.payment.special_offer_with_benefits;

import java.util.List;
import java.util.NoSuchElementException;

import project.billing.entities.Subscription;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FindBySkuPredicate extends Lambda implements Function1 {
    public final String sku;

    public FindBySkuPredicate(String sku) {
        super(1);
        this.sku = sku;
    }

    @Override
    public Object invoke(Object o) {
        final List<Subscription> list = (List<Subscription>) o;
        Intrinsics.checkNotNullParameter(list, "it");
        final String sku = this.sku;
        for (final Subscription subscription : list) {
            if (Intrinsics.areEqual(subscription.getSku(), sku)) {
                return subscription;
            }
        }
        // With no match, including on an empty list, this throws rather than returning null.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
