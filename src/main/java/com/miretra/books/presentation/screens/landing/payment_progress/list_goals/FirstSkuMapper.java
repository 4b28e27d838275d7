package com.miretra.books.presentation.screens.landing.payment_progress.list_goals;

import java.util.List;

import project.entity.system.PurchaseInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;

/**
 * Maps a purchase list to one purchase's sku via CollectionsKt.first. The purchase stream drops empty lists
 * before this runs.
 */
public final class FirstSkuMapper extends Lambda implements Function1 {
    public static final FirstSkuMapper INSTANCE = new FirstSkuMapper();

    public FirstSkuMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        List list = (List) o;
        Intrinsics.checkNotNullParameter(list, "it");
        return ((PurchaseInfo) CollectionsKt.first(list)).getSku();
    }
}
