/*
 * A predicate over SubscriptionStatus; the shared INSTANCE holds no state and gates the view
 * model's navigation to the home screen.
 */
package com.miretra.books.presentation.screens.intelligence_type.payment_in_app;

import project.entity.user.SubscriptionStatus;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class PaymentInAppIntelligenceTypeViewModel$IsAutoRenewing extends Lambda implements Function1 {

    public static final PaymentInAppIntelligenceTypeViewModel$IsAutoRenewing INSTANCE = new PaymentInAppIntelligenceTypeViewModel$IsAutoRenewing();

    public PaymentInAppIntelligenceTypeViewModel$IsAutoRenewing() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        SubscriptionStatus it = (SubscriptionStatus) o;
        // Both flags must hold: a status that is active but will not renew, or that renews but is
        // inactive, yields false.
        return it.isActive() && it.isAutoRenewing();
    }
}
