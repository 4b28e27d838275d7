/*
 * Passes a SubscriptionStatus to Checks.checkParameterAndReturn with the label "it" and returns
 * that call's result. The view model applies it to each session status before testing isCancelled.
 */
package com.miretra.books.presentation.screens.landing.payment_before_after;

import project.entity.user.SubscriptionStatus;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import unnamed.Checks;

public final class SubscriptionStatusIdentity extends Lambda implements Function1 {
    public static final SubscriptionStatusIdentity INSTANCE = new SubscriptionStatusIdentity();

    public SubscriptionStatusIdentity() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        SubscriptionStatus status = (SubscriptionStatus) o;
        return Checks.checkParameterAndReturn(status, "it", status);
    }
}
