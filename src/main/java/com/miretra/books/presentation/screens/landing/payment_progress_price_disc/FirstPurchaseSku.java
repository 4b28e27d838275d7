/*
 * Stateless mapper from a purchase list to the SKU of its first PurchaseInfo. One shared INSTANCE
 * serves every caller.
 */
package com.miretra.books.presentation.screens.landing.payment_progress_price_disc;

import java.util.List;

import project.entity.system.PurchaseInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;

public final class FirstPurchaseSku extends Lambda implements Function1 {

    public static final FirstPurchaseSku INSTANCE = new FirstPurchaseSku();

    public FirstPurchaseSku() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        List list = (List) o;
        Intrinsics.checkNotNullParameter(list, "it");
        // CollectionsKt.first throws NoSuchElementException on an empty list, which is why the
        // view model filters with NotEmpty first.
        return ((PurchaseInfo) CollectionsKt.first(list)).getSku();
    }
}
