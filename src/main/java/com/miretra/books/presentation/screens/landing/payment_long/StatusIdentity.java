package com.miretra.books.presentation.screens.landing.payment_long;

import project.entity.user.SubscriptionStatus;

import unnamed.FunctionBase;
import unnamed.StatusHelpers;
import unnamed.UnaryFunction;

/**
 * Filter for the status stream that drives state updates; what passes is decided by
 * StatusHelpers.checkStatus, given the status twice.
 */
public final class StatusIdentity extends FunctionBase implements UnaryFunction {

    public static final StatusIdentity INSTANCE = new StatusIdentity();

    /**
     * Constructs a new single-argument function.
     */
    public StatusIdentity() {
        super(1);
    }

    @Override
    public Object apply(Object value) {
        SubscriptionStatus it = (SubscriptionStatus) value;

        return StatusHelpers.checkStatus(it, "it", it);
    }
}
