/*
 * Returns the SKU of the first PurchaseInfo in a purchase list; the shared INSTANCE holds no
 * state, so one object serves every call.
 */
package com.miretra.books.presentation.screens.intelligence_type.payment_in_app;

import java.util.List;

import project.entity.system.PurchaseInfo;

import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class PaymentInAppIntelligenceTypeViewModel$FirstPurchaseSku extends Lambda implements Function1 {

    public static final PaymentInAppIntelligenceTypeViewModel$FirstPurchaseSku INSTANCE = new PaymentInAppIntelligenceTypeViewModel$FirstPurchaseSku();

    public PaymentInAppIntelligenceTypeViewModel$FirstPurchaseSku() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // CollectionsKt.first throws NoSuchElementException on an empty list, so this mapper is
        // applied only after the HasPurchases filter in the view model.
        return ((PurchaseInfo) CollectionsKt.first((List) o)).getSku();
    }
}
