/*
 * Maps a list of PurchaseInfo to the SKU of its first element. Kotlin's first throws
 * NoSuchElementException on an empty list, so the view model places NotEmptyFilter ahead of this
 * mapper on the purchases flow.
 */
package com.miretra.books.presentation.screens.landing.payment_price_disc;

import java.util.List;

import project.entity.system.PurchaseInfo;

import unnamed.Checks;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class FirstSkuMapper extends Lambda
        implements Function1 {

    public static final FirstSkuMapper INSTANCE = new FirstSkuMapper();

    public FirstSkuMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        List items = (List) it;
        Checks.checkParameterNotNull(items, "it");
        return ((PurchaseInfo) CollectionsKt.first(items)).getSku();
    }
}
