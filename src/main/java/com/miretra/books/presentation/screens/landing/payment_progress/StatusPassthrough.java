/*
 * Hands each subscription status to Checks.checkParameterAndReturn under the label "it" and
 * returns its result. The view model's cancel filter casts that result back to SubscriptionStatus
 * before calling isCancelled.
 */
package com.miretra.books.presentation.screens.landing.payment_progress;

import project.entity.user.SubscriptionStatus;

import unnamed.Checks;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StatusPassthrough extends Lambda implements Function1 {

    public static final StatusPassthrough INSTANCE = new StatusPassthrough();

    public StatusPassthrough() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        final var it = (SubscriptionStatus) o;
        return Checks.checkParameterAndReturn(it, "it", it);
    }

}
