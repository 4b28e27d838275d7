/*
 * Passes a SubscriptionStatus to Checks.checkParameterAndReturn under the name "it" and returns
 * that call's result. The view model applies it to each status before LandingStepsKt.isCancelled
 * decides whether the status passes.
 */
package com.miretra.books.presentation.screens.landing.payment_price_disc.list_goals;

import project.entity.user.SubscriptionStatus;

import kotlin.jvm.functions.Function1;
import unnamed.Checks;
import kotlin.jvm.internal.Lambda;

final class IdentityStatusMapper extends Lambda implements Function1 {
    public static final IdentityStatusMapper INSTANCE = new IdentityStatusMapper();

    public IdentityStatusMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        SubscriptionStatus subscriptionStatus = (SubscriptionStatus) obj;
        return Checks.checkParameterAndReturn(subscriptionStatus, "it", subscriptionStatus);
    }
}
