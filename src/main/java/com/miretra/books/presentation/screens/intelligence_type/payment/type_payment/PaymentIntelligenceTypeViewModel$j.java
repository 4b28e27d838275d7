/*
 * Predicate that passes a subscription status only when it is both active and auto-renewing. The
 * view model filters the subscription status stream with it, so the _k handler runs only for such
 * statuses.
 */
package com.miretra.books.presentation.screens.intelligence_type.payment.type_payment;

import project.entity.user.SubscriptionStatus;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Checks;

public final class PaymentIntelligenceTypeViewModel$j extends Lambda implements Function1 {
    public static final PaymentIntelligenceTypeViewModel$j INSTANCE = new PaymentIntelligenceTypeViewModel$j();

    public PaymentIntelligenceTypeViewModel$j() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        SubscriptionStatus it = (SubscriptionStatus) o;
        Checks.checkNotNullParameter(it, "it");
        // && short-circuits, so isAutoRenewing is not read when the status is inactive.
        return it.isActive() && it.isAutoRenewing();
    }
}
