package com.miretra.books.presentation.screens.landing.payment_progress_price_disc;

import java.util.List;
import java.util.NoSuchElementException;

import project.billing.entities.Subscription;

import unnamed.au5;
import unnamed.cn3;
import unnamed.em1;
import unnamed.pm2;

/**
 * Pairs the first subscription matching bestSku with the first matching popularSku. Equal SKUs
 * give the same subscription twice.
 */
public final class FindPriceDiscountPair extends pm2 implements em1 {

    public final String bestSku;

    public final String popularSku;

    public FindPriceDiscountPair(String bestSku, String popularSku) {
        super(1);
        this.bestSku = bestSku;
        this.popularSku = popularSku;
    }

    @Override
    public Object c(Object o) {
        List<Subscription> subscriptions = (List<Subscription>) o;
        au5.l(subscriptions, "it");
        String best = this.bestSku;
        for (Subscription bestSubscription : subscriptions) {
            if (au5.e(bestSubscription.getSku(), best)) {
                String popular = this.popularSku;
                for (Subscription popularSubscription : subscriptions) {
                    if (au5.e(popularSubscription.getSku(), popular)) {
                        return new cn3(bestSubscription, popularSubscription);
                    }
                }
                // Reached when the best SKU is present but the popular one is not. A missing best
                // SKU throws below.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
