/*
 * Maps a list of purchases to the SKU of its first entry; the payment view model filters out empty
 * lists before this runs, so the list it receives there always has at least one purchase.
 */
package com.miretra.books.presentation.screens.intelligence_type.payment;

import java.util.List;

import project.entity.system.PurchaseInfo;

import unnamed.CollectionExtensions;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class FirstSkuMapper extends Lambda implements Function1 {
    public static final FirstSkuMapper INSTANCE = new FirstSkuMapper();

    public FirstSkuMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        List it = (List) o;
        return ((PurchaseInfo) CollectionExtensions.first(it)).getSku();
    }
}
