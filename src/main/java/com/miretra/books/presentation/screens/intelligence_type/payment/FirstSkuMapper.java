package com.miretra.books.presentation.screens.intelligence_type.payment;

import java.util.List;

import project.entity.system.PurchaseInfo;

import unnamed.CollectionExtensions;
import unnamed.LambdaBase;
import unnamed.UnaryFunction;

/**
 * Uses only the first purchase's SKU; other purchases in the same update are ignored.
 * NotEmptyPredicate runs first, so the list is never empty here.
 */
public final class FirstSkuMapper extends LambdaBase implements UnaryFunction {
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
