package com.miretra.books.presentation.screens.landing.payment_progress_price_disc;

import project.entity.user.SubscriptionStatus;

import unnamed.au5;
import unnamed.em1;
import unnamed.pm2;

/**
 * True only when the status is both active and auto-renewing. A lapsed or non-renewing
 * subscription yields false.
 */
public final class IsActiveAutoRenewing extends pm2 implements em1 {

    public static final IsActiveAutoRenewing INSTANCE = new IsActiveAutoRenewing();

    public IsActiveAutoRenewing() {
        super(1);
    }

    @Override
    public Object c(Object o) {
        SubscriptionStatus subscriptionStatus = (SubscriptionStatus) o;
        au5.l(subscriptionStatus, "it");
        return subscriptionStatus.isActive() && subscriptionStatus.isAutoRenewing();
    }
}
