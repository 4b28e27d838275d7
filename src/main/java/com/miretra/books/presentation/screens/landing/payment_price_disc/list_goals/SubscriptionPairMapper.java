package com.miretra.books.presentation.screens.landing.payment_price_disc.list_goals;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import project.billing.entities.Subscription;

import unnamed.au5;
import unnamed.cn3;
import unnamed.em1;
import unnamed.pm2;

/**
 * Builds a cn3 from the best and popular subscriptions. Both skus must be present, or
 * NoSuchElementException is thrown. With duplicate skus the first match wins, and if both skus are
 * equal the same subscription fills both sides.
 */
final class SubscriptionPairMapper extends pm2 implements em1 {
    public final String bestSku;
    public final String popularSku;

    public SubscriptionPairMapper(String str, String str2) {
        super(1);
        this.bestSku = str;
        this.popularSku = str2;
    }

    @Override
    public Object c(Object obj) {
        Iterable iterable = (List) obj;
        au5.l(iterable, "it");
        String str = this.bestSku;
        Iterator it = iterable.iterator();
        while (true) {
            if (!it.hasNext()) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            Object next = it.next();
            if (au5.e(((Subscription) next).getSku(), str)) {
                String str2 = this.popularSku;

                // The popular search restarts from the head of the list, so the popular entry may
                // sit before the best one: [popular, best] still yields (best, popular).
                Iterator it2 = iterable.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    Object next2 = it2.next();
                    if (au5.e(((Subscription) next2).getSku(), str2)) {
                        return new cn3(next, (Subscription) next2);
                    }
                }
            }
        }
    }
}
