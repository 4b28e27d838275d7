/*
 * Stateless predicate that is true only when a subscription status is both active and
 * auto-renewing. The view model uses it to decide when to navigate away from the paywall.
 */
package com.miretra.books.presentation.screens.landing.payment_progress_price_disc;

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
    public Object invoke(Object o) {
        SubscriptionStatus subscriptionStatus = (SubscriptionStatus) o;
        Intrinsics.checkNotNullParameter(subscriptionStatus, "it");
        // An active status that will not renew gives false, so it does not trigger navigation.
        return subscriptionStatus.isActive() && subscriptionStatus.isAutoRenewing();
    }
}
