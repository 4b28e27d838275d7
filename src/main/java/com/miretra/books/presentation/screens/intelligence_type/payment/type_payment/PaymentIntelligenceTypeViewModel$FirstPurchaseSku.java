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
public final class PaymentIntelligenceTypeViewModel$FirstPurchaseSku extends Lambda implements Function1 {
    public static final PaymentIntelligenceTypeViewModel$FirstPurchaseSku INSTANCE = new PaymentIntelligenceTypeViewModel$FirstPurchaseSku();

    public PaymentIntelligenceTypeViewModel$FirstPurchaseSku() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        List it = (List) o;
        Checks.checkNotNullParameter(it, "it");
        return ((PurchaseInfo) CollectionsKt.first(it)).getSku();
    }
}
