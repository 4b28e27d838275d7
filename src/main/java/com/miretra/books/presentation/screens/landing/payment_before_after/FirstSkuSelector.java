package com.miretra.books.presentation.screens.landing.payment_before_after;

import java.util.List;

import project.entity.system.PurchaseInfo;

import unnamed.ArityLambda;
import unnamed.CollectionUtils;
import unnamed.KotlinChecks;
import unnamed.SingleArgFunction;

public final class FirstSkuSelector extends ArityLambda implements SingleArgFunction {
    public static final FirstSkuSelector INSTANCE = new FirstSkuSelector();

    public FirstSkuSelector() {
        super(1);
    }

    /**
     * Relies on the non-empty filter upstream. Only the first purchase's sku is kept, and any
     * others are ignored.
     */
    @Override
    public Object invoke(Object o) {
        List list = (List) o;
        KotlinChecks.checkNotNullParameter(list, "it");
        return ((PurchaseInfo) CollectionUtils.first(list)).getSku();
    }
}
