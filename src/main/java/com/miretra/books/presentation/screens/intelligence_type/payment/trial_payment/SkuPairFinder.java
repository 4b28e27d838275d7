/*
 * Finds, in a loaded subscription list, the entry whose SKU equals otherBest and the entry whose
 * SKU equals otherPopular, and returns them as a Pair in that order; the view model builds it with
 * the two offer ids from settings.
 */
package com.miretra.books.presentation.screens.intelligence_type.payment.trial_payment;

import java.util.List;
import java.util.NoSuchElementException;

import project.billing.entities.Subscription;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;

public final class SkuPairFinder extends Lambda implements Function1 {
    public final String otherBest;
    public final String otherPopular;

    public SkuPairFinder(String otherBest,
                         String otherPopular) {
        super(1);
        this.otherBest = otherBest;
        this.otherPopular = otherPopular;
    }

    @Override
    public Object invoke(Object o) {
        Iterable subscriptions = (List) o;
        Intrinsics.checkNotNullParameter(subscriptions, "it");
        // Pairs the "best" offer with the "popular" offer, failing if either is missing
        for (Subscription first : (Iterable<Subscription>) subscriptions) {
            // Only the first entry matching otherBest is tried. The inner scan restarts from the
            // list head, so when both ids are equal, one element fills both slots: for ids "x" and
            // "x" and a list [x], the result is Pair(x, x).
            if (Intrinsics.areEqual(first.getSku(), otherBest)) {
                for (Subscription second : (Iterable<Subscription>) subscriptions) {
                    if (Intrinsics.areEqual(second.getSku(), otherPopular)) {
                        return new Pair(first, second);
                    }
                }
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
