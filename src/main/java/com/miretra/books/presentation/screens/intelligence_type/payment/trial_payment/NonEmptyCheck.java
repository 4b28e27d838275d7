package com.miretra.books.presentation.screens.intelligence_type.payment.trial_payment;

import java.util.Collection;
import java.util.List;

import unnamed.ArityLambda;
import unnamed.RuntimeChecks;
import unnamed.UnaryFunction;

public final class NonEmptyCheck extends ArityLambda implements UnaryFunction {
    public static final NonEmptyCheck INSTANCE = new NonEmptyCheck();

    public NonEmptyCheck() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Collection items = (List) o;
        RuntimeChecks.checkNotNullParameter(items, "it");
        // False for an empty purchases list, which keeps FirstSkuSelector from ever receiving a
        // list without a first element.
        return !items.isEmpty();
    }
}
