package com.miretra.books.presentation.screens.intelligence_type.payment.type_payment;

import java.util.List;

import project.entity.system.PurchaseInfo;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Checks;

/**
 * Returns the SKU of the list's first element. Elements must be PurchaseInfo, or the cast fails.
 * Empty lists are removed upstream by $e.
 */
public final class PaymentIntelligenceTypeViewModel$f extends Lambda implements Function1 {
    public static final PaymentIntelligenceTypeViewModel$f INSTANCE = new PaymentIntelligenceTypeViewModel$f();

    public PaymentIntelligenceTypeViewModel$f() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        List it = (List) o;
        Checks.checkNotNullParameter(it, "it");
        return ((PurchaseInfo) CollectionsKt.first(it)).getSku();
    }
}
