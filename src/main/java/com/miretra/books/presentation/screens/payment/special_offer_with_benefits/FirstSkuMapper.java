/*
 * Function object that maps a list of purchase records to the sku of its first element, used on
 * purchase lists that have already passed NonEmptyPredicate.
 */
package com.miretra.books.presentation.screens.payment.special_offer_with_benefits;

import java.util.List;

import project.entity.system.PurchaseInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;

public final class FirstSkuMapper extends Lambda implements Function1 {
    public static final FirstSkuMapper INSTANCE;

    static {
        INSTANCE = new FirstSkuMapper();
    }

    public FirstSkuMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        List list = (List) o;
        Intrinsics.checkNotNullParameter(list, "it");
        // CollectionsKt.first throws on an empty list, so callers must filter first. Elements must
        // be PurchaseInfo, or the cast fails.
        return ((PurchaseInfo)CollectionsKt.first(list)).getSku();
    }
}
