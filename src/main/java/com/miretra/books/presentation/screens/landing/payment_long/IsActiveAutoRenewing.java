package com.miretra.books.presentation.screens.landing.payment_long;

import project.entity.user.SubscriptionStatus;

import unnamed.Checks;
import unnamed.FunctionBase;
import unnamed.UnaryFunction;

/**
 * Predicate on a subscription status: an active subscription with renewal turned off yields false
 * and does not trigger navigation.
 */
public final class IsActiveAutoRenewing extends FunctionBase implements UnaryFunction {

    public static final IsActiveAutoRenewing INSTANCE = new IsActiveAutoRenewing();

    /**
     * Constructs a new single-argument function.
     */
    public IsActiveAutoRenewing() {
        super(1);
    }

    @Override
    public Object apply(Object value) {
        SubscriptionStatus it = (SubscriptionStatus) value;

        Checks.checkParameter(it, "it");
        return it.isActive() && it.isAutoRenewing();
    }
}
