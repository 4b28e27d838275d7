/*
 * A shared, stateless predicate that holds for a SubscriptionStatus only when that status is both
 * active and auto-renewing.
 */
package com.miretra.books.presentation.screens.payment.payment_inapp_price_disc;

import project.entity.user.SubscriptionStatus;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IsActiveAutoRenewing extends Lambda implements Function1 {
    public static final IsActiveAutoRenewing INSTANCE = new IsActiveAutoRenewing();

    public IsActiveAutoRenewing() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        SubscriptionStatus subscriptionStatus = (SubscriptionStatus) obj;
        Intrinsics.checkNotNullParameter(subscriptionStatus, "it");
        // An active status that will not renew gives false, and so does a renewing status that is
        // inactive.
        return Boolean.valueOf(subscriptionStatus.isActive() && subscriptionStatus.isAutoRenewing());
    }
}
