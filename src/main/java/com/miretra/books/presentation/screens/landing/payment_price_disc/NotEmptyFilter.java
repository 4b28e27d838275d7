/*
 * Predicate that lets a list through only when it holds at least one element. Its shared INSTANCE
 * filters the purchase flow, so FirstSkuMapper never receives an empty list.
 */
package com.miretra.books.presentation.screens.landing.payment_price_disc;

import java.util.Collection;
import java.util.List;

import unnamed.Checks;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class NotEmptyFilter
        extends Lambda
        implements Function1 {

    public static final NotEmptyFilter INSTANCE = new NotEmptyFilter();

    public NotEmptyFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        Collection items = (List) it;
        Checks.checkParameterNotNull(items, "it");
        return !items.isEmpty();
    }
}
