package com.miretra.books.presentation.screens.landing.payment_price_disc.list_goals;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import project.billing.entities.Subscription;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a Pair from the best and popular subscriptions. Both skus must be present, or
 * NoSuchElementException is thrown. With duplicate skus the first match wins, and if both skus are
 * equal the same subscription fills both sides.
 */
final class SubscriptionPairMapper extends Lambda implements Function1 {
    public final String bestSku;
    public final String popularSku;

    public SubscriptionPairMapper(String bestSku, String popularSku) {
        super(1);
        this.bestSku = bestSku;
        this.popularSku = popularSku;
    }

    @Override
    public Object invoke(Object obj) {
        Iterable iterable = (List) obj;
        Intrinsics.checkNotNullParameter(iterable, "it");
        Iterator it = iterable.iterator();
        while (true) {
            if (!it.hasNext()) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            Object next = it.next();
            if (Intrinsics.areEqual(((Subscription) next).getSku(), this.bestSku)) {

                // The popular search restarts from the head of the list, so the popular entry may
                // sit before the best one: [popular, best] still yields (best, popular).
                Iterator it2 = iterable.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    Object next2 = it2.next();
                    if (Intrinsics.areEqual(((Subscription) next2).getSku(), this.popularSku)) {
                        return new Pair(next, (Subscription) next2);
                    }
                }
            }
        }
    }
}
