package com.miretra.books.presentation.screens.landing.payment_progress.blue_goals;

import project.entity.user.SubscriptionStatus;

import unnamed.em1;
import unnamed.oc;
import unnamed.pm2;

public final class PaymentInitialProgressWithBlueGoalsViewModel$c extends pm2 implements em1 {
    public static final PaymentInitialProgressWithBlueGoalsViewModel$c INSTANCE = new PaymentInitialProgressWithBlueGoalsViewModel$c();
    public PaymentInitialProgressWithBlueGoalsViewModel$c() { super(1); }
    /**
     * Each SubscriptionStatus is passed to oc.f together with the label "it". Its result is what
     * the cancel handler receives.
     */
    @Override public Object c(Object value) { SubscriptionStatus it = (SubscriptionStatus) value; return oc.f(it, "it", it); }
}
