/*
 * Looks up two subscriptions by SKU in one list and returns them as a Pair, with best first and
 * popular second. Each search takes the first match, and one subscription fills both slots if the
 * two SKUs are equal.
 */
package com.miretra.books.presentation.screens.landing.payment_progress_price_disc;

import java.util.List;
import java.util.NoSuchElementException;

import project.billing.entities.Subscription;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FindPriceDiscountPair extends Lambda implements Function1 {

    public final String bestSku;

    public final String popularSku;

    public FindPriceDiscountPair(String bestSku, String popularSku) {
        super(1);
        this.bestSku = bestSku;
        this.popularSku = popularSku;
    }

    @Override
    public Object invoke(Object o) {
        List<Subscription> subscriptions = (List<Subscription>) o;
        Intrinsics.checkNotNullParameter(subscriptions, "it");
        String best = this.bestSku;
        for (Subscription bestSubscription : subscriptions) {
            if (Intrinsics.areEqual(bestSubscription.getSku(), best)) {
                String popular = this.popularSku;
                // The popular search restarts from the head of the list, so it finds the popular
                // SKU wherever it sits relative to the best one.
                for (Subscription popularSubscription : subscriptions) {
                    if (Intrinsics.areEqual(popularSubscription.getSku(), popular)) {
                        return new Pair(bestSubscription, popularSubscription);
                    }
                }
                // This throw covers a found best SKU with a missing popular SKU. A missing best
                // SKU falls through to the final throw, so either gap makes the map step fail.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
