/*
 * Maps a list of purchases to the SKU of its first entry. The payment progress view model applies
 * it only after NonEmptyFilter has passed the list, because CollectionsKt.first throws
 * NoSuchElementException on an empty list.
 */
package com.miretra.books.presentation.screens.landing.payment_progress;

import java.util.List;

import project.entity.system.PurchaseInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;

public final class FirstSkuMapper extends Lambda implements Function1 {

    public static final FirstSkuMapper INSTANCE = new FirstSkuMapper();

    public FirstSkuMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        final var it = (List<PurchaseInfo>) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return CollectionsKt.first(it).getSku();
    }
}
