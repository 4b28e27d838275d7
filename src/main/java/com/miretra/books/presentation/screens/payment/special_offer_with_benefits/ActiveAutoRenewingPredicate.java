package com.miretra.books.presentation.screens.payment.special_offer_with_benefits;

import project.entity.user.SubscriptionStatus;

import unnamed.au5;
import unnamed.em1;
import unnamed.pm2;

public final class ActiveAutoRenewingPredicate extends pm2 implements em1 {
    public static final ActiveAutoRenewingPredicate INSTANCE;

    static {
        INSTANCE = new ActiveAutoRenewingPredicate();
    }

    public ActiveAutoRenewingPredicate() {
        super(1);
    }

    @Override
    public Object c(Object o) {
        SubscriptionStatus status = (SubscriptionStatus) o;
        au5.l(status, "it");
        // An active status with auto-renewal off fails this check, so it does not trigger
        // navigation away from the offer screen.
        return status.isActive() && status.isAutoRenewing();
    }
}
