/*
 * Returns true when the incoming list has at least one element. The view model filters purchase
 * lists with it, so FirstPurchaseSku's first() call never receives an empty list.
 */
package com.miretra.books.presentation.screens.intelligence_type.payment.type_payment;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Checks;

public final class PaymentIntelligenceTypeViewModel$e extends Lambda implements Function1 {
    public static final PaymentIntelligenceTypeViewModel$e INSTANCE = new PaymentIntelligenceTypeViewModel$e();

    public PaymentIntelligenceTypeViewModel$e() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Collection it = (List) o;
        Checks.checkNotNullParameter(it, "it");
        // XOR with true is plain negation, so an empty list yields false and is dropped.
        return it.isEmpty() ^ true;
    }
}
