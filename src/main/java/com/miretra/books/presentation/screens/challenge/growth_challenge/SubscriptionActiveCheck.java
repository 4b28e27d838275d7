/*
 * Kotlin one-argument function that turns a SubscriptionStatus into a boxed Boolean holding its
 * isActive() result.
 */
package com.miretra.books.presentation.screens.challenge.growth_challenge;

import project.entity.user.SubscriptionStatus;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionActiveCheck extends Lambda implements Function1 {
    public static final SubscriptionActiveCheck INSTANCE = new SubscriptionActiveCheck();

    public SubscriptionActiveCheck() {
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
