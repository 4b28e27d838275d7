package com.miretra.books.presentation.screens.payment.special_offer_with_benefits;

import java.util.List;
import java.util.NoSuchElementException;

import project.billing.entities.Subscription;

import unnamed.au5;
import unnamed.em1;
import unnamed.pm2;

/**
 * Returns the first subscription whose sku matches. If several share the sku, the later ones are
 * ignored.
 */
public final class FindBySkuPredicate extends pm2 implements em1 {
    public final String sku;

    public FindBySkuPredicate(String str) {
        super(1);
        this.sku = str;
    }

    @Override
    public Object c(Object o) {
        final List<Subscription> list = (List<Subscription>) o;
        au5.l(list, "it");
        final String sku = this.sku;
        for (final Subscription subscription : list) {
            if (au5.e(subscription.getSku(), sku)) {
                return subscription;
            }
        }
        // The offer view model filters with ContainsSkuPredicate first, so on that path this throw
        // is not reached.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
