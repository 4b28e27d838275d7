package com.miretra.books.presentation.screens.intelligence_type.payment.type_payment;

import java.util.List;

import project.entity.system.PurchaseInfo;

import unnamed.d80;
import unnamed.dm1;
import unnamed.nm2;
import unnamed.rt5;

/**
 * Returns the SKU of the element d80.M selects from the list. Elements must be PurchaseInfo, or
 * the cast fails. Empty lists are removed upstream by $e.
 */
public final class PaymentIntelligenceTypeViewModel$f extends nm2 implements dm1 {
    public static final PaymentIntelligenceTypeViewModel$f INSTANCE = new PaymentIntelligenceTypeViewModel$f();

    public PaymentIntelligenceTypeViewModel$f() {
        super(1);
    }

    @Override
    public Object c(Object o) {
        List it = (List) o;
        rt5.k(it, "it");
        return ((PurchaseInfo) d80.M(it)).getSku();
    }
}
