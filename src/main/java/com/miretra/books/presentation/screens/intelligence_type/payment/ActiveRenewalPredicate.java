/*
 * Tests a subscription status and returns true only when it is both active and auto-renewing; the
 * payment view model waits for the first such status before leaving the paywall.
 */
package com.miretra.books.presentation.screens.intelligence_type.payment;

import project.entity.user.SubscriptionStatus;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ActiveRenewalPredicate extends Lambda implements Function1 {
    public static final ActiveRenewalPredicate INSTANCE = new ActiveRenewalPredicate();

    public ActiveRenewalPredicate() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        SubscriptionStatus it = (SubscriptionStatus) o;
        return it.isActive() && it.isAutoRenewing();
    }
}
