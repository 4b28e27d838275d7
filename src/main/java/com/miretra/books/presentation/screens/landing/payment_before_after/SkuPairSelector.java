/*
 * Turns the subscription list from a billing request into a pair of the best-sku and popular-sku
 * subscriptions, using skus fixed at construction. The view model maps the list through invoke and
 * posts the pair to its skuPair state.
 */
package com.miretra.books.presentation.screens.landing.payment_before_after;

import java.util.List;
import java.util.NoSuchElementException;

import project.billing.entities.Subscription;

import kotlin.jvm.internal.Lambda;
import unnamed.Checks;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;

// Pairs the subscriptions whose skus match the best and the popular sku
public final class SkuPairSelector extends Lambda implements Function1 {
    public final String skuBest;
    public final String skuPopular;

    public SkuPairSelector(String skuBest, String skuPopular) {
        super(1);
        this.skuBest = skuBest;
        this.skuPopular = skuPopular;
    }

    @Override
    public Object invoke(Object o) {
        Iterable iterable = (List) o;
        Checks.checkNotNullParameter(iterable, "it");
        String best = this.skuBest;
        // Only the first best-sku match is used, because the inner search returns or throws there.
        // Example: the list [popular, best] finds best at index 1, rescans from the start and
        // pairs it with popular at index 0.
        for (Subscription bestSubscription : (Iterable<Subscription>) iterable) {
            if (Checks.areEqual(bestSubscription.getSku(), best)) {
                String popular = this.skuPopular;
                for (Subscription popularSubscription : (Iterable<Subscription>) iterable) {
                    if (Checks.areEqual(popularSubscription.getSku(), popular)) {
                        return new Pair(bestSubscription, popularSubscription);
                    }
                }
                // Thrown when the best sku is present but the popular one is not. The throw below
                // covers a missing best sku.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
