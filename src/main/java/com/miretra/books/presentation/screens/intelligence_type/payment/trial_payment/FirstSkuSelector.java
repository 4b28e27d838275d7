/*
 * Maps a list of PurchaseInfo to the SKU of its first element; the view model applies it after
 * NonEmptyCheck and then logs and tracks that SKU.
 */
package com.miretra.books.presentation.screens.intelligence_type.payment.trial_payment;

import java.util.List;

import project.entity.system.PurchaseInfo;

import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class FirstSkuSelector extends Lambda implements Function1 {
    public static final FirstSkuSelector INSTANCE = new FirstSkuSelector();

    public FirstSkuSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        List purchases = (List) o;
        Intrinsics.checkNotNullParameter(purchases, "it");
        // CollectionsKt.first throws NoSuchElementException on an empty list.
        return ((PurchaseInfo) CollectionsKt.first(purchases)).getSku();
    }
}
