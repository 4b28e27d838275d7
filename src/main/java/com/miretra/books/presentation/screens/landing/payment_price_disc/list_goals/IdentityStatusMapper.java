package com.miretra.books.presentation.screens.landing.payment_price_disc.list_goals;

import project.entity.user.SubscriptionStatus;

import unnamed.em1;
import unnamed.oc;
import unnamed.pm2;

/**
 * Passes each status through oc.f under the label "it". Downstream, any emission marks the offer
 * canceled.
 */
final class IdentityStatusMapper extends pm2 implements em1 {
    public static final IdentityStatusMapper INSTANCE = new IdentityStatusMapper();

    public IdentityStatusMapper() {
        super(1);
    }

    @Override
    public Object c(Object obj) {
        SubscriptionStatus subscriptionStatus = (SubscriptionStatus) obj;
        return oc.f(subscriptionStatus, "it", subscriptionStatus);
    }
}
