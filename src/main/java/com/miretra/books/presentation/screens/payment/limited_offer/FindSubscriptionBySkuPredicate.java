/*
 * One-argument function that returns the first Subscription in a list whose SKU equals the
 * captured sku, and throws NoSuchElementException when none does. LimitedOfferViewModel applies it
 * after the ContainsSkuPredicate filter.
 */
package com.miretra.books.presentation.screens.payment.limited_offer;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import project.billing.entities.Subscription;

import unnamed.Checks;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FindSubscriptionBySkuPredicate extends Lambda implements Function1 {

    public final String sku;

    public FindSubscriptionBySkuPredicate(String sku) {
        super(1);
        this.sku = sku;
    }

    @Override
    public Object invoke(Object o) {
        List subs = (List) o;
        Iterator iterator = subs.iterator();

        Object match;
        // Scans in list order, so when two entries share the SKU the earlier one is returned; an
        // exhausted iterator leaves match null.
        while (true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                Subscription it = (Subscription) element;
                if (!Checks.areEqual(it.getSku(), this.sku)) {
                    continue;
                }

                match = element;
                break;
            }

            match = null;
            break;
        }

        Subscription subscription = (Subscription) match;
        if (subscription != null) {
            return subscription;
        } else {
            // An empty list, or one without the SKU, ends here instead of returning null.
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
    }
}
