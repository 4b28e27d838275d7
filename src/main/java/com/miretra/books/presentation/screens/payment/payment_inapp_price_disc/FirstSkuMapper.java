package com.miretra.books.presentation.screens.payment.payment_inapp_price_disc;

import java.util.List;

import project.entity.system.PurchaseInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the SKU of the PurchaseInfo that CollectionsKt.first selects. The ViewModel places NonEmptyListCheck
 * ahead of this mapper.
 */
public final class FirstSkuMapper extends Lambda implements Function1 {
    public static final FirstSkuMapper INSTANCE = new FirstSkuMapper();

    public FirstSkuMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        return ((PurchaseInfo) CollectionsKt.first(list)).getSku();
    }
}
