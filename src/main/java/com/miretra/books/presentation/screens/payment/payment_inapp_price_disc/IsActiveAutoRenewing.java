package com.miretra.books.presentation.screens.payment.payment_inapp_price_disc;

import project.entity.user.SubscriptionStatus;

import unnamed.au5;
import unnamed.em1;
import unnamed.pm2;

/**
 * True only when the status is both active and auto-renewing. An active subscription that will not
 * renew does not pass.
 */
public final class IsActiveAutoRenewing extends pm2 implements em1 {
    public static final IsActiveAutoRenewing INSTANCE = new IsActiveAutoRenewing();

    public IsActiveAutoRenewing() {
        super(1);
    }

    @Override
    public Object c(Object obj) {
        SubscriptionStatus subscriptionStatus = (SubscriptionStatus) obj;
        au5.l(subscriptionStatus, "it");
        return Boolean.valueOf(subscriptionStatus.isActive() && subscriptionStatus.isAutoRenewing());
    }
}
