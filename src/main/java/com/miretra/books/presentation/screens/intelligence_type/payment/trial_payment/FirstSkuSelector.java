package com.miretra.books.presentation.screens.intelligence_type.payment.trial_payment;

import java.util.List;

import project.entity.system.PurchaseInfo;

import unnamed.ArityLambda;
import unnamed.CollectionHelpers;
import unnamed.RuntimeChecks;
import unnamed.UnaryFunction;

public final class FirstSkuSelector extends ArityLambda implements UnaryFunction {
    public static final FirstSkuSelector INSTANCE = new FirstSkuSelector();

    public FirstSkuSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        List purchases = (List) o;
        RuntimeChecks.checkNotNullParameter(purchases, "it");
        // Only the first purchase's SKU is reported; any other purchases in the list are ignored.
        return ((PurchaseInfo) CollectionHelpers.first(purchases)).getSku();
    }
}
