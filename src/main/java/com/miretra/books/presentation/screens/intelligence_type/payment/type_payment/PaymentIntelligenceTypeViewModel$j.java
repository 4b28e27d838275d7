package com.miretra.books.presentation.screens.intelligence_type.payment.type_payment;

import project.entity.user.SubscriptionStatus;

import unnamed.dm1;
import unnamed.nm2;
import unnamed.rt5;

/**
 * Passes a status only when it is active and also auto-renewing. An active subscription that will
 * not renew is dropped.
 */
public final class PaymentIntelligenceTypeViewModel$j extends nm2 implements dm1 {
    public static final PaymentIntelligenceTypeViewModel$j INSTANCE = new PaymentIntelligenceTypeViewModel$j();

    public PaymentIntelligenceTypeViewModel$j() {
        super(1);
    }

    @Override
    public Object c(Object o) {
        SubscriptionStatus it = (SubscriptionStatus) o;
        rt5.k(it, "it");
        return it.isActive() && it.isAutoRenewing();
    }
}
