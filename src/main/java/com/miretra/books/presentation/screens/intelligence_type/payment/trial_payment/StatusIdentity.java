/*
 * Filter function for the canceled-status stream: it passes the status, the name "it" and the
 * status itself to ParameterChecks.evaluate and returns that result as the predicate outcome.
 */
package com.miretra.books.presentation.screens.intelligence_type.payment.trial_payment;

import project.entity.user.SubscriptionStatus;

import kotlin.jvm.internal.Lambda;
import unnamed.ParameterChecks;
import kotlin.jvm.functions.Function1;

public final class StatusIdentity extends Lambda implements Function1 {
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
