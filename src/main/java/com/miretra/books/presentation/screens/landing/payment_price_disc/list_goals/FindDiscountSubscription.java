package com.miretra.books.presentation.screens.landing.payment_price_disc.list_goals;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import project.billing.entities.Subscription;

import unnamed.au5;
import unnamed.em1;
import unnamed.pm2;

/**
 * Returns the first subscription whose sku matches. Throws NoSuchElementException when none does,
 * so the list is screened first with ContainsDiscountSkuPredicate.
 */
final class FindDiscountSubscription extends pm2 implements em1 {
    public final String sku;

    public FindDiscountSubscription(String str) {
        super(1);
        this.sku = str;
    }

    @Override
    public Object c(Object obj) {
        List list = (List) obj;
        au5.l(list, "it");
        String str = this.sku;
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            Object obj2 = it.next();
            if (au5.e(((Subscription) obj2).getSku(), str)) {
                return obj2;
            }
        }
    }
}
