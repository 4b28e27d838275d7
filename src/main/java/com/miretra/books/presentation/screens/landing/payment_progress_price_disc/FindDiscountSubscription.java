package com.miretra.books.presentation.screens.landing.payment_progress_price_disc;

import java.util.List;
import java.util.NoSuchElementException;

import project.billing.entities.Subscription;

import unnamed.au5;
import unnamed.em1;
import unnamed.pm2;

/**
 * Returns the first subscription whose SKU matches discountedProductId. With duplicates the
 * earliest wins, and no match throws NoSuchElementException.
 */
public final class FindDiscountSubscription extends pm2 implements em1 {

    public final String discountedProductId;

    public FindDiscountSubscription(String discountedProductId) {
        super(1);
        this.discountedProductId = discountedProductId;
    }

    @Override
    public Object c(Object o) {
        List<Subscription> subscriptions = (List<Subscription>) o;
        au5.l(subscriptions, "it");
        String sku = this.discountedProductId;
        for (Subscription subscription : subscriptions) {
            if (au5.e(subscription.getSku(), sku)) {
                return subscription;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
