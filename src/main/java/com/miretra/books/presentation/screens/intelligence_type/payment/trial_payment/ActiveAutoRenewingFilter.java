/*
 * Predicate over a SubscriptionStatus that yields true only when the status is both active and
 * auto-renewing; the view model uses it to pick the first such status and leave the screen.
 */
package com.miretra.books.presentation.screens.intelligence_type.payment.trial_payment;

import project.entity.user.SubscriptionStatus;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class ActiveAutoRenewingFilter extends Lambda implements Function1 {
    public static final ActiveAutoRenewingFilter INSTANCE = new ActiveAutoRenewingFilter();

    public ActiveAutoRenewingFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        SubscriptionStatus status = (SubscriptionStatus) o;
        Intrinsics.checkNotNullParameter(status, "it");
        return status.isActive()
                && status.isAutoRenewing();
    }
}
