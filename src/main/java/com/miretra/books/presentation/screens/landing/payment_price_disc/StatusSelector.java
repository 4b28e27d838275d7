package com.miretra.books.presentation.screens.landing.payment_price_disc;

import project.entity.user.SubscriptionStatus;

import unnamed.LambdaBase;
import unnamed.ParameterChecks;
import unnamed.SingleArgFunction;

/**
 * Selector for the session status stream. It returns the status after passing it through
 * checkedValue under the name "it".
 */
public final class StatusSelector extends LambdaBase
        implements SingleArgFunction {

    public static final StatusSelector INSTANCE = new StatusSelector();

    public StatusSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        SubscriptionStatus status = (SubscriptionStatus) it;
        return ParameterChecks.checkedValue(status, "it", status);
    }
}
