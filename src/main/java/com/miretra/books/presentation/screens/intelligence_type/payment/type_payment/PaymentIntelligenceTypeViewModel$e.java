package com.miretra.books.presentation.screens.intelligence_type.payment.type_payment;

import java.util.Collection;
import java.util.List;

import unnamed.dm1;
import unnamed.nm2;
import unnamed.rt5;

/**
 * Keeps only non-empty lists. isEmpty() ^ true is the negation of isEmpty(), so an empty list
 * yields false.
 */
public final class PaymentIntelligenceTypeViewModel$e extends nm2 implements dm1 {
    public static final PaymentIntelligenceTypeViewModel$e INSTANCE = new PaymentIntelligenceTypeViewModel$e();

    public PaymentIntelligenceTypeViewModel$e() {
        super(1);
    }

    @Override
    public Object c(Object o) {
        Collection it = (List) o;
        rt5.k(it, "it");
        return it.isEmpty() ^ true;
    }
}
