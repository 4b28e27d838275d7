/*
 * Casts a value to SubscriptionStatus and returns the result of passing it, under the name "it",
 * to Checks.checkParameterAndReturn. The view model applies the shared INSTANCE to each status
 * before LandingStepsKt.isCancelled.
 */
package com.miretra.books.presentation.screens.landing.payment_progress.blue_goals;

import project.entity.user.SubscriptionStatus;

import kotlin.jvm.functions.Function1;
import unnamed.Checks;
import kotlin.jvm.internal.Lambda;

public final class PaymentInitialProgressWithBlueGoalsViewModel$c extends Lambda implements Function1 {
    public static final PaymentInitialProgressWithBlueGoalsViewModel$c INSTANCE = new PaymentInitialProgressWithBlueGoalsViewModel$c();
    public PaymentInitialProgressWithBlueGoalsViewModel$c() { super(1); }
    @Override public Object invoke(Object value) { SubscriptionStatus it = (SubscriptionStatus) value; return Checks.checkParameterAndReturn(it, "it", it); }
}
