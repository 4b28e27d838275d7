/*
 * Returns the given SubscriptionStatus through Checks.checkParameterAndReturn under the name "it";
 * the view model runs each status through it before LandingStepsKt.isCancelled decides whether to
 * keep that status.
 */
package com.miretra.books.presentation.screens.landing.payment_progress.list_goals;

import project.entity.user.SubscriptionStatus;

import unnamed.Checks;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityStatusMapper extends Lambda implements Function1 {
    public static final IdentityStatusMapper INSTANCE = new IdentityStatusMapper();

    public IdentityStatusMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        SubscriptionStatus status = (SubscriptionStatus) o;
        return Checks.checkParameterAndReturn(status, "it", status);
    }
}
