/*
 * Stateless function over a SubscriptionStatus that returns the result of
 * Checks.checkParameterAndReturn, with the status passed as both the checked value and the third
 * argument. The view model wraps it in StatusFilterAdapter on the status stream that updates the
 * screen state.
 */
package com.miretra.books.presentation.screens.landing.payment_long;

import project.entity.user.SubscriptionStatus;

import kotlin.jvm.internal.Lambda;
import unnamed.Checks;
import kotlin.jvm.functions.Function1;

public final class StatusIdentity extends Lambda implements Function1 {

    public static final StatusIdentity INSTANCE = new StatusIdentity();

    /**
     * Constructs a new single-argument function.
     */
    public StatusIdentity() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        SubscriptionStatus it = (SubscriptionStatus) value;

        return Checks.checkParameterAndReturn(it, "it", it);
    }
}
