/*
 * Maps a list of PurchaseInfo to the sku of its first element. In the view model it only receives
 * lists that have already passed NonEmptyListFilter, so the list it gets there always has a first
 * element.
 */
package com.miretra.books.presentation.screens.landing.payment_before_after;

import java.util.List;

import project.entity.system.PurchaseInfo;

import kotlin.jvm.internal.Lambda;
import unnamed.CollectionUtils;
import unnamed.Checks;
import kotlin.jvm.functions.Function1;

public final class FirstSkuSelector extends Lambda implements Function1 {
    public static final FirstSkuSelector INSTANCE = new FirstSkuSelector();

    public FirstSkuSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        List list = (List) o;
        Checks.checkNotNullParameter(list, "it");
        return ((PurchaseInfo) CollectionUtils.first(list)).getSku();
    }
}
