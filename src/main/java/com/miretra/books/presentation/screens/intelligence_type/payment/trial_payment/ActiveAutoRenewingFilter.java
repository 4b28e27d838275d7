package com.miretra.books.presentation.screens.intelligence_type.payment.trial_payment;

import project.entity.user.SubscriptionStatus;

import unnamed.ArityLambda;
import unnamed.RuntimeChecks;
import unnamed.UnaryFunction;

public final class ActiveAutoRenewingFilter extends ArityLambda implements UnaryFunction {
    public static final ActiveAutoRenewingFilter INSTANCE = new ActiveAutoRenewingFilter();

    public ActiveAutoRenewingFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        SubscriptionStatus status = (SubscriptionStatus) o;
        RuntimeChecks.checkNotNullParameter(status, "it");
        // Both flags must hold; an active status that will not renew is rejected and does not
        // close the screen.
        return status.isActive()
                && status.isAutoRenewing();
    }
}
