/*
 * One-argument function that returns, as a Boolean, whether a list of Subscription objects holds
 * one whose SKU equals the captured sku; LimitedOfferViewModel uses it in its filter stage.
 */
package com.miretra.books.presentation.screens.payment.limited_offer;

import java.util.Iterator;
import java.util.List;

import project.billing.entities.Subscription;

import unnamed.Checks;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContainsSkuPredicate extends Lambda implements Function1 {

    public final String sku;

    public ContainsSkuPredicate(String sku) {
        super(1);
        this.sku = sku;
    }

    @Override
    public Object invoke(Object o) {
        List subs = (List) o;
        boolean empty = subs.isEmpty();
        boolean found = false;
        if (!empty) {
            Iterator iterator = subs.iterator();

            // Stops at the first match and sets found to true. Reaching the end without a match
            // returns false, and an empty list skips the loop entirely, so it also yields false.
            do {
                if (!iterator.hasNext()) {
                    return found;
                }
            } while (!Checks.areEqual(((Subscription) iterator.next()).getSku(), this.sku));

            found = true;
        }

        return found;
    }
}
