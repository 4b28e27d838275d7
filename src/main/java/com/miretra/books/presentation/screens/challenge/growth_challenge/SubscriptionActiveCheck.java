package com.miretra.books.presentation.screens.challenge.growth_challenge;

import project.entity.user.SubscriptionStatus;

import unnamed.au5;
import unnamed.em1;
import unnamed.pm2;

/**
 * Returns true for an active subscription status. It holds no state, so the single INSTANCE is
 * shared.
 */
public final class SubscriptionActiveCheck extends pm2 implements em1 {
    public static final SubscriptionActiveCheck INSTANCE = new SubscriptionActiveCheck();

    public SubscriptionActiveCheck() {
        super(1);
    }

    @Override
    public Object c(Object obj) {
        SubscriptionStatus subscriptionStatus = (SubscriptionStatus) obj;
        au5.l(subscriptionStatus, "it");
        return Boolean.valueOf(subscriptionStatus.isActive());
    }
}
