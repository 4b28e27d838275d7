/*
 * Predicate singleton that tells the status chain when to leave the payment screen.
 */
package com.miretra.books.presentation.screens.payment.payment_inapp_legal_guide;

import project.entity.user.SubscriptionStatus;

import kotlin.jvm.functions.Function1;
import unnamed.Checks;
import kotlin.jvm.internal.Lambda;

public final class PaymentInAppLegalGuideViewModel$f extends Lambda implements Function1 {
    public static final PaymentInAppLegalGuideViewModel$f INSTANCE = new PaymentInAppLegalGuideViewModel$f();

    public PaymentInAppLegalGuideViewModel$f() {
        super(1);
    }

    public final boolean isActiveAndRenewing(SubscriptionStatus subscriptionStatus) {
        Checks.notNullParameter(subscriptionStatus, "it");
        // Both flags must hold: an active status that won't renew, or a renewing one that isn't
        // active, gives false, and the screen stays.
        return subscriptionStatus.isActive() && subscriptionStatus.isAutoRenewing();
    }

    @Override
    public Object invoke(Object obj) {
        // Boxed because Function1 returns Object; the caller casts it back inside filter.
        return Boolean.valueOf(isActiveAndRenewing((SubscriptionStatus) obj));
    }
}
