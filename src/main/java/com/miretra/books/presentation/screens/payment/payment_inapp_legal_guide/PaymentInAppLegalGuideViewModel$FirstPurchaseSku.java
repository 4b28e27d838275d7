/*
 * Maps a purchase list to the SKU of its first PurchaseInfo, as a stateless singleton used in the
 * view model's purchase chain.
 */
package com.miretra.books.presentation.screens.payment.payment_inapp_legal_guide;

import java.util.List;

import project.entity.system.PurchaseInfo;

import kotlin.jvm.functions.Function1;
import unnamed.Checks;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;

public final class PaymentInAppLegalGuideViewModel$FirstPurchaseSku extends Lambda implements Function1 {
    public static final PaymentInAppLegalGuideViewModel$FirstPurchaseSku INSTANCE = new PaymentInAppLegalGuideViewModel$FirstPurchaseSku();

    public PaymentInAppLegalGuideViewModel$FirstPurchaseSku() {
        super(1);
    }

    public final String firstSku(List<PurchaseInfo> list) {
        Checks.notNullParameter(list, "it");
        // CollectionsKt.first throws NoSuchElementException on an empty list.
        return CollectionsKt.first(list).getSku();
    }

    @Override
    public Object invoke(Object obj) {
        return firstSku((List) obj);
    }
}
