package com.miretra.books.presentation.screens.intelligence_type.payment.trial_payment;

import java.util.List;

import project.billing.entities.Subscription;

import unnamed.ArityLambda;
import unnamed.RuntimeChecks;
import unnamed.UnaryFunction;

/**
 * True when any subscription has a trial. An empty list gives false, so trialSource emits nothing
 * and no trial offer is shown.
 */
public final class AnyTrialCheck extends ArityLambda implements UnaryFunction {
    public static final AnyTrialCheck INSTANCE = new AnyTrialCheck();

    public AnyTrialCheck() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        List subscriptions = (List) o;
        RuntimeChecks.checkNotNullParameter(subscriptions, "it");
        if (subscriptions.isEmpty()) {
            return false;
        }
        for (Object subscription : subscriptions) {
            if (((Subscription) subscription).getTrial()) {
                return true;
            }
        }
        return false;
    }
}
