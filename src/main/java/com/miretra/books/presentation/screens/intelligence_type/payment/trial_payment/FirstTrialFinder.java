/*
 * Returns the first Subscription in a list whose trial flag is set, scanning in list order; the
 * view model posts it for display after AnyTrialCheck has confirmed that a trial exists.
 */
package com.miretra.books.presentation.screens.intelligence_type.payment.trial_payment;

import java.util.List;
import java.util.NoSuchElementException;

import project.billing.entities.Subscription;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class FirstTrialFinder extends Lambda implements Function1 {
    public static final FirstTrialFinder INSTANCE = new FirstTrialFinder();

    public FirstTrialFinder() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Iterable subscriptions = (List) o;
        Intrinsics.checkNotNullParameter(subscriptions, "it");
        for (Subscription subscription : (Iterable<Subscription>) subscriptions) {
            if (subscription.getTrial()) {
                return subscription;
            }
        }
        // Reached when no element is a trial, including an empty list.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
