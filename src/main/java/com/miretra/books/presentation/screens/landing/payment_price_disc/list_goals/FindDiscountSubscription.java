/*
 * Returns the first Subscription in the list whose sku equals the captured sku, and throws
 * NoSuchElementException when there is none, including for an empty list. In the view model it
 * runs after ContainsDiscountSkuPredicate, so a match is already known to exist.
 */
package com.miretra.books.presentation.screens.landing.payment_price_disc.list_goals;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import project.billing.entities.Subscription;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FindDiscountSubscription extends Lambda implements Function1 {
    public final String sku;

    public FindDiscountSubscription(String sku) {
        super(1);
        this.sku = sku;
    }

    @Override
    public Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                // Example: skus [a, b] searched for c fail both comparisons, so the iterator runs
                // out and this exception is thrown.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            Object next = it.next();
            if (Intrinsics.areEqual(((Subscription) next).getSku(), this.sku)) {
                return next;
            }
        }
    }
}
