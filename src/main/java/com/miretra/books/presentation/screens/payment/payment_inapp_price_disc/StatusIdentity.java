package com.miretra.books.presentation.screens.payment.payment_inapp_price_disc;

import project.entity.user.SubscriptionStatus;

import kotlin.jvm.functions.Function1;
import unnamed.Checks;
import kotlin.jvm.internal.Lambda;

/**
 * Returns its SubscriptionStatus argument unchanged through Checks.checkParameterAndReturn with
 * the name "it". The view model maps the status stream with it before marking the purchase as
 * canceled.
 */
public final class StatusIdentity extends Lambda implements Function1 {
    public static final StatusIdentity INSTANCE = new StatusIdentity();

    public StatusIdentity() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        SubscriptionStatus subscriptionStatus = (SubscriptionStatus) obj;
        return Checks.checkParameterAndReturn(subscriptionStatus, "it", subscriptionStatus);
    }
}
