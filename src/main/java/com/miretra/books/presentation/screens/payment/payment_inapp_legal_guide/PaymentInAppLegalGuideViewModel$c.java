/*
 * Stateless singleton that hands a SubscriptionStatus back through Checks.checkParameterAndReturn
 * under the label "it". The view model's cancel chain applies it before
 * LandingStepsKt.isCancelled.
 */
package com.miretra.books.presentation.screens.payment.payment_inapp_legal_guide;

import project.entity.user.SubscriptionStatus;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Checks;

public final class PaymentInAppLegalGuideViewModel$c extends Lambda implements Function1 {
    public static final PaymentInAppLegalGuideViewModel$c INSTANCE = new PaymentInAppLegalGuideViewModel$c();

    public PaymentInAppLegalGuideViewModel$c() {
        super(1);
    }

    public final Object check(SubscriptionStatus subscriptionStatus) {
        return Checks.checkParameterAndReturn(subscriptionStatus, "it", subscriptionStatus);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast requires each stream item to be a SubscriptionStatus.
        return check((SubscriptionStatus) obj);
    }
}
