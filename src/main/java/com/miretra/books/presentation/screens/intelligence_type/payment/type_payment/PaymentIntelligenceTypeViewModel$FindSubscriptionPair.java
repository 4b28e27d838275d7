/*
 * Works as a one-argument function over a list of subscriptions and returns the pair whose getSku
 * values equal the two SKUs given at construction. The list is scanned from its start for bestSku,
 * and only after a match is found is the same list scanned again from its start for popularSku.
 */
package com.miretra.books.presentation.screens.intelligence_type.payment.type_payment;

import java.util.List;
import java.util.NoSuchElementException;

import project.billing.entities.Subscription;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Checks;

/**
 * Builds a Pair of the first subscription matching bestSku and the first matching popularSku.
 * The best SKU is looked up first. If either SKU is absent, NoSuchElementException is thrown.
 */
public final class PaymentIntelligenceTypeViewModel$FindSubscriptionPair extends Lambda implements Function1 {

    public final String bestSku;
    public final String popularSku;

    public PaymentIntelligenceTypeViewModel$FindSubscriptionPair(String bestSku, String popularSku) {
        super(1);
        this.bestSku = bestSku;
        this.popularSku = popularSku;
    }

    @Override
    public Object invoke(Object o) {
        List list = (List) o;

        Checks.checkNotNullParameter(list, "it");

        for (Subscription subscription : (Iterable<Subscription>) list) {
            if (Checks.areEqual(subscription.getSku(), bestSku)) {
                // The second scan restarts at the head of the list, so if bestSku equals
                // popularSku, both halves of the pair are the same subscription.
                for (Subscription subscription2 : (Iterable<Subscription>) list) {
                    if (Checks.areEqual(subscription2.getSku(), popularSku)) {
                        return new Pair(subscription, subscription2);
                    }
                }

                // Reached only after bestSku has matched, so the missing element is popularSku;
                // later elements matching bestSku are never tried.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
