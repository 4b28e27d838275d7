/*
 * Returns true when the list has at least one element and rejects a null list. On the purchase
 * stream it lets firstElement skip empty lists, so FirstSkuMapper's call to first finds an
 * element.
 */
package com.miretra.books.presentation.screens.landing.payment_price_disc.list_goals;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NonEmptyListPredicate extends Lambda implements Function1 {
    public static final NonEmptyListPredicate INSTANCE = new NonEmptyListPredicate();

    public NonEmptyListPredicate() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Collection list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        return Boolean.valueOf(!list.isEmpty());
    }
}
