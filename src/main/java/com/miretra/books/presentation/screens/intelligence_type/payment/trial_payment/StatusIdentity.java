package com.miretra.books.presentation.screens.intelligence_type.payment.trial_payment;

import project.entity.user.SubscriptionStatus;

import unnamed.ArityLambda;
import unnamed.ParameterChecks;
import unnamed.UnaryFunction;

/**
 * Hands the status itself to ParameterChecks.evaluate under the name "it"; no field of the status
 * is inspected.
 */
public final class StatusIdentity extends ArityLambda implements UnaryFunction {
    public static final StatusIdentity INSTANCE = new StatusIdentity();

    public StatusIdentity() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        SubscriptionStatus status = (SubscriptionStatus) o;
        return ParameterChecks.evaluate(status, "it", status);
    }
}
