package com.miretra.books.presentation.screens.landing.payment_progress_price_disc;

import project.entity.user.SubscriptionStatus;

import unnamed.em1;
import unnamed.oc;
import unnamed.pm2;

/**
 * Filter for subscription status updates. Each update that passes it marks the paywall state
 * CANCELED.
 */
public final class StatusIdentity extends pm2 implements em1 {

    public static final StatusIdentity INSTANCE = new StatusIdentity();

    public StatusIdentity() {
        super(1);
    }

    @Override
    public Object c(Object o) {
        SubscriptionStatus subscriptionStatus = (SubscriptionStatus) o;
        return oc.f(subscriptionStatus, "it", subscriptionStatus);
    }
}
