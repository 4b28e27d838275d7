/*
 * Function object that returns true only when a subscription status is both active and
 * auto-renewing. The view model filters its status stream with the shared INSTANCE.
 */
package com.miretra.books.presentation.screens.payment.special_offer_with_benefits;

import project.entity.user.SubscriptionStatus;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActiveAutoRenewingPredicate extends Lambda implements Function1 {
    public static final ActiveAutoRenewingPredicate INSTANCE;

    static {
        INSTANCE = new ActiveAutoRenewingPredicate();
    }

    public ActiveAutoRenewingPredicate() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        SubscriptionStatus status = (SubscriptionStatus) o;
        // A null argument throws here, before either flag is read.
        Intrinsics.checkNotNullParameter(status, "it");
        // Both flags must hold, so an active status that does not auto-renew yields false.
        return status.isActive() && status.isAutoRenewing();
    }
}
