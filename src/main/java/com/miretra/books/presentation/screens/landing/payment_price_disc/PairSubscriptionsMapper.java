/*
 * Turns a list of subscriptions into a Pair of the item matching the best SKU and the item
 * matching the popular SKU, always in that order. If either SKU is absent, it throws
 * NoSuchElementException, so no partial pair is ever produced.
 */
package com.miretra.books.presentation.screens.landing.payment_price_disc;

import java.util.List;
import java.util.NoSuchElementException;

import project.billing.entities.Subscription;

import unnamed.Checks;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;

public final class PairSubscriptionsMapper
        extends Lambda
        implements Function1 {

    public final String best, popular;

    public PairSubscriptionsMapper(String best, String popular) {
        super(1);
        this.best = best;
        this.popular = popular;
    }

    @Override
    public Object invoke(Object it) {
        Iterable items = (List) it;
        Checks.checkParameterNotNull(items, "it");
        for (Subscription bestItem : (Iterable<Subscription>) items) {
            if (Checks.areEqual(bestItem.getSku(), this.best)) {
                // The inner scan restarts from the list's start, so list order is irrelevant. For
                // example, with best b, popular p and items [p, b], the outer loop stops at b, the
                // inner loop finds p at index 0, and the result is Pair(b, p). When both ids are
                // equal, one item fills both slots.
                for (Subscription popularItem : (Iterable<Subscription>) items) {
                    if (Checks.areEqual(popularItem.getSku(), this.popular)) {
                        return new Pair(bestItem, popularItem);
                    }
                }
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
