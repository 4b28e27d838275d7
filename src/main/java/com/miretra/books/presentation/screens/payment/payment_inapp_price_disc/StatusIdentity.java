package com.miretra.books.presentation.screens.payment.payment_inapp_price_disc;

import project.entity.user.SubscriptionStatus;

import unnamed.em1;
import unnamed.oc;
import unnamed.pm2;

/**
 * Mapper the ViewModel applies to every subscription status emission. The argument must be a
 * SubscriptionStatus or the cast throws.
 */
public final class StatusIdentity extends pm2 implements em1 {
    public static final StatusIdentity INSTANCE = new StatusIdentity();

    public StatusIdentity() {
        super(1);
    }

    @Override
    public Object c(Object obj) {
        SubscriptionStatus subscriptionStatus = (SubscriptionStatus) obj;
        return oc.f(subscriptionStatus, "it", subscriptionStatus);
    }
}
