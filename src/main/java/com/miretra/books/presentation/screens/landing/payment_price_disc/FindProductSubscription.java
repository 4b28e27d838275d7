/*
 * Finds the first Subscription whose SKU equals productId and returns it. A missing SKU or an
 * empty list throws NoSuchElementException. ContainsProductSku is applied upstream so this lookup
 * receives only lists that hold a match.
 */
package com.miretra.books.presentation.screens.landing.payment_price_disc;

import java.util.List;
import java.util.NoSuchElementException;

import project.billing.entities.Subscription;

import unnamed.Checks;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class FindProductSubscription
        extends Lambda
        implements Function1 {

    public final String productId;

    public FindProductSubscription(String productId) {
        super(1);
        this.productId = productId;
    }

    @Override
    public Object invoke(Object it) {
        Iterable items = (List) it;
        Checks.checkParameterNotNull(items, "it");
        // Earlier items win: with two items sharing the SKU, the one at the lower index is
        // returned.
        for (Subscription sub : (Iterable<Subscription>) items) {
            if (Checks.areEqual(sub.getSku(), this.productId)) {
                return sub;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
