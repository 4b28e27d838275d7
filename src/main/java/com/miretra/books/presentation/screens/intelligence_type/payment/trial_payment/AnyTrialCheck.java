/*
 * Predicate over a list of Subscription objects that yields true when at least one has its trial
 * flag set; it gates the view model's trial stream, so FirstTrialFinder only sees lists holding a
 * trial.
 */
package com.miretra.books.presentation.screens.intelligence_type.payment.trial_payment;

import java.util.List;

import project.billing.entities.Subscription;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class AnyTrialCheck extends Lambda implements Function1 {
    public static final AnyTrialCheck INSTANCE = new AnyTrialCheck();

    public AnyTrialCheck() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        List subscriptions = (List) o;
        Intrinsics.checkNotNullParameter(subscriptions, "it");
        // An empty list yields false straight away.
        if (subscriptions.isEmpty()) {
            return false;
        }
        for (Object subscription : subscriptions) {
            if (((Subscription) subscription).getTrial()) {
                return true;
            }
        }
        return false;
    }
}
