package com.miretra.books.presentation.screens.landing.payment_progress;

import project.entity.user.SubscriptionStatus;

import unnamed.SubscriptionStatusChecks;
import unnamed.em1;
import unnamed.pm2;

/**
 * Serves as the status check for the subscription status stream in the view model. ShowCanceled
 * acts on whatever it lets through.
 */
public final class StatusPassthrough extends pm2 implements em1 {

    public static final StatusPassthrough INSTANCE = new StatusPassthrough();

    public StatusPassthrough() {
        super(1);
    }

    @Override
    public Object c(Object o) {
        final var it = (SubscriptionStatus) o;
        return SubscriptionStatusChecks.test(it, "it", it);
    }

}
