package com.miretra.books.presentation.screens.landing.payment_price_disc.list_goals;

import java.util.List;

import project.entity.system.PurchaseInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;

/**
 * Reads the sku from the PurchaseInfo returned by CollectionsKt.first. Empty lists are filtered out before this
 * mapper runs.
 */
final class FirstSkuMapper extends Lambda implements Function1 {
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
