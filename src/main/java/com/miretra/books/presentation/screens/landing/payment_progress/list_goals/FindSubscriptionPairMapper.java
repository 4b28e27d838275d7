/*
 * Finds two subscriptions in one list by SKU and returns them as a Pair: the first element whose
 * SKU equals firstSku, then the first whose SKU equals secondSku. The view model applies it to the
 * result of its two-SKU subscription lookup.
 */
package com.miretra.books.presentation.screens.landing.payment_progress.list_goals;

import java.util.List;
import java.util.NoSuchElementException;

import project.billing.entities.Subscription;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FindSubscriptionPairMapper extends Lambda implements Function1 {
    public final String firstSku;
    public final String secondSku;

    public FindSubscriptionPairMapper(String firstSku, String secondSku) {
        super(1);
        this.firstSku = firstSku;
        this.secondSku = secondSku;
    }

    @Override
    public Object invoke(Object o) {
        Iterable iterable = (List) o;
        Intrinsics.checkNotNullParameter(iterable, "it");
        // The list is scanned again from the start for secondSku, so two equal SKUs put the same
        // subscription in both slots. With no firstSku match the outer loop ends and the last
        // throw runs; with no secondSku match the inner throw runs.
        for (Subscription subscription : (Iterable<Subscription>) iterable) {
            if (Intrinsics.areEqual(subscription.getSku(), firstSku)) {
                for (Subscription subscription1 : (Iterable<Subscription>) iterable) {
                    if (Intrinsics.areEqual(subscription1.getSku(), secondSku)) {
                        return new Pair(subscription, subscription1);
                    }
                }
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
