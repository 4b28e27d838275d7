/*
 * Returns the first Subscription in a list whose SKU equals the captured SKU. A list with no
 * match, including an empty one, ends in NoSuchElementException. The view model therefore runs
 * ContainsDiscountSku as a filter before this lookup.
 */
package com.miretra.books.presentation.screens.landing.payment_price_disc;

import java.util.List;
import java.util.NoSuchElementException;

import project.billing.entities.Subscription;

import unnamed.Checks;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class FindDiscountSubscription
        extends Lambda
        implements Function1 {

    public final String discountedProductId;

    public FindDiscountSubscription(String discountedProductId) {
        super(1);
        this.discountedProductId = discountedProductId;
    }

    @Override
    public Object invoke(Object it) {
        Iterable items = (List) it;
        Checks.checkParameterNotNull(items, "it");
        for (Subscription sub : (Iterable<Subscription>) items) {
            if (Checks.areEqual(sub.getSku(), this.discountedProductId)) {
                return sub;
            }
        }
        // Reached only after every item was compared. For example, items with SKUs x and y and a
        // captured SKU z get here.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
