/*
 * Passes a subscription status through Checks.checkParameterAndReturn under the name it and
 * returns the result. The view model applies it just before its isCancelled filter.
 */
package com.miretra.books.presentation.screens.landing.payment_progress_price_disc;

import project.entity.user.SubscriptionStatus;

import kotlin.jvm.functions.Function1;
import unnamed.Checks;
import kotlin.jvm.internal.Lambda;

public final class StatusIdentity extends Lambda implements Function1 {

    public static final StatusIdentity INSTANCE = new StatusIdentity();

    public StatusIdentity() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        SubscriptionStatus subscriptionStatus = (SubscriptionStatus) o;
        return Checks.checkParameterAndReturn(subscriptionStatus, "it", subscriptionStatus);
    }
}
