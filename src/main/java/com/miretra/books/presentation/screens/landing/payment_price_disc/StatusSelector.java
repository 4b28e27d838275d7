/*
 * Filter function for the session's subscription status stream that applies the not-null check to
 * its argument and returns that same status. The view model wraps INSTANCE in LambdaFilter before
 * marking State CANCELED.
 */
package com.miretra.books.presentation.screens.landing.payment_price_disc;

import project.entity.user.SubscriptionStatus;

import kotlin.jvm.internal.Lambda;
import unnamed.Checks;
import kotlin.jvm.functions.Function1;

public final class StatusSelector extends Lambda
        implements Function1 {

    public static final StatusSelector INSTANCE = new StatusSelector();

    public StatusSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        SubscriptionStatus status = (SubscriptionStatus) it;
        return Checks.checkParameterAndReturn(status, "it", status);
    }
}
