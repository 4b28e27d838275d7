package com.miretra.books.presentation.screens.challenge.growth_plan;

import project.entity.user.SubscriptionStatus;

import unnamed.au5;
import unnamed.em1;
import unnamed.pm2;

/**
 * Returns true for an active subscription status. It keeps no state, so the single INSTANCE serves
 * every filter.
 */
public final class PlanSubscriptionActiveCheck extends pm2 implements em1 {
    public static final PlanSubscriptionActiveCheck INSTANCE = new PlanSubscriptionActiveCheck();

    public PlanSubscriptionActiveCheck() {
        super(1);
    }

    @Override
    public Object c(Object obj) {
        SubscriptionStatus subscriptionStatus = (SubscriptionStatus) obj;
        au5.l(subscriptionStatus, "it");
        return Boolean.valueOf(subscriptionStatus.isActive());
    }
}
