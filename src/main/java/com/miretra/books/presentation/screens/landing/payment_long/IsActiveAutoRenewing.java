/*
 * Stateless predicate on a SubscriptionStatus that is true only when the status is both active and
 * auto-renewing. The view model takes the first status that passes it and then leaves the paywall
 * for the Discover screen.
 */
package com.miretra.books.presentation.screens.landing.payment_long;

import project.entity.user.SubscriptionStatus;

import unnamed.Checks;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class IsActiveAutoRenewing extends Lambda implements Function1 {

    public static final IsActiveAutoRenewing INSTANCE = new IsActiveAutoRenewing();

    /**
     * Constructs a new single-argument function.
     */
    public IsActiveAutoRenewing() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        SubscriptionStatus it = (SubscriptionStatus) value;

        Checks.checkParameter(it, "it");
        return it.isActive() && it.isAutoRenewing();
    }
}
