package com.miretra.books.presentation.screens.intelligence_type.payment;

import project.entity.user.SubscriptionStatus;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;

/**
 * Passes a status only when it is active and also auto-renewing. An active subscription that will
 * not renew keeps the paywall open.
 */
public final class ActiveRenewalPredicate extends LambdaBase implements UnaryFunction {
    public static final ActiveRenewalPredicate INSTANCE = new ActiveRenewalPredicate();

    public ActiveRenewalPredicate() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        SubscriptionStatus it = (SubscriptionStatus) o;
        return it.isActive() && it.isAutoRenewing();
    }
}
