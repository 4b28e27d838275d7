/*
 * Finds, in one subscription list, the subscription whose sku equals otherBest and the one whose
 * sku equals otherPopular, and returns them as a Pair in that order. The view model maps the
 * result of billing.subscriptions(otherBest, otherPopular) through it.
 */
package com.miretra.books.presentation.screens.landing.payment_progress.blue_goals;

import java.util.List;
import java.util.NoSuchElementException;

import project.billing.entities.Subscription;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a Pair of the otherBest and otherPopular subscriptions from one subscription list.
 */
public final class PaymentInitialProgressWithBlueGoalsViewModel$FindSubscriptionPair extends Lambda implements Function1 {
    public final String otherBest;
    public final String otherPopular;

    public PaymentInitialProgressWithBlueGoalsViewModel$FindSubscriptionPair(String otherBest, String otherPopular) {
        super(1);
        this.otherBest = otherBest;
        this.otherPopular = otherPopular;
    }

    @Override
    public Object invoke(Object value) {
        List<Subscription> subscriptions = (List<Subscription>) value;
        String bestSku = this.otherBest;
        for (Subscription best : subscriptions) {
            if (Intrinsics.areEqual(best.getSku(), bestSku)) {
                String popularSku = this.otherPopular;
                for (Subscription popular : subscriptions) {
                    if (Intrinsics.areEqual(popular.getSku(), popularSku)) {
                        return new Pair(best, popular);
                    }
                }
                // Reached when the best sku is present but the popular one is not.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        // Reached when no element has the best sku; the popular sku is then never checked.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
