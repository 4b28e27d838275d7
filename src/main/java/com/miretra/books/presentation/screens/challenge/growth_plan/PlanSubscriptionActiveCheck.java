/*
 * Kotlin one-argument function that turns a SubscriptionStatus into a boxed Boolean holding its
 * isActive() result.
 */
package com.miretra.books.presentation.screens.challenge.growth_plan;

import project.entity.user.SubscriptionStatus;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlanSubscriptionActiveCheck extends Lambda implements Function1 {
    public static final PlanSubscriptionActiveCheck INSTANCE = new PlanSubscriptionActiveCheck();

    public PlanSubscriptionActiveCheck() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        SubscriptionStatus subscriptionStatus = (SubscriptionStatus) obj;
        // A null status fails this check with an exception before isActive is called.
        Intrinsics.checkNotNullParameter(subscriptionStatus, "it");
        return Boolean.valueOf(subscriptionStatus.isActive());
    }
}
