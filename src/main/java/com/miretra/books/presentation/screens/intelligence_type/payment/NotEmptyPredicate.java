package com.miretra.books.presentation.screens.intelligence_type.payment;

import java.util.Collection;
import java.util.List;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;

/**
 * Drops empty purchase updates, so firstElement waits for a list that FirstSkuMapper can read
 * from.
 */
public final class NotEmptyPredicate extends LambdaBase implements UnaryFunction {
    public static final NotEmptyPredicate INSTANCE = new NotEmptyPredicate();

    public NotEmptyPredicate() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Collection it = (List) o;
        return !it.isEmpty();
    }
}
