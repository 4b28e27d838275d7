/*
 * One-argument function that takes a purchase list and returns Lists.transform of it. The view
 * model passes it to a ListMapper over purchaseRepository.getAll(), so its output is what the
 * purchase counter receives.
 */
package com.miretra.books.presentation.screens.intelligence_type.payment.type_payment;

import java.util.List;

import unnamed.Lists;
import unnamed.dm1;
import unnamed.nm2;
import unnamed.rt5;

public final class PaymentIntelligenceTypeViewModel$a extends nm2 implements dm1 {
    public static final PaymentIntelligenceTypeViewModel$a INSTANCE = new PaymentIntelligenceTypeViewModel$a();

    public PaymentIntelligenceTypeViewModel$a() {
        super(1);
    }

    @Override
    public Object c(Object o) {
        List it = (List) o;
        rt5.k(it, "it");
        return Lists.transform(it);
    }
}
