/*
 * Function object that returns true when a list has at least one element. The view model uses it
 * to drop empty purchase emissions.
 */
package com.miretra.books.presentation.screens.payment.special_offer_with_benefits;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NonEmptyPredicate extends Lambda implements Function1 {
    public static final NonEmptyPredicate INSTANCE;

    static {
        INSTANCE = new NonEmptyPredicate();
    }

    public NonEmptyPredicate() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        List list = (List) o;
        Intrinsics.checkNotNullParameter(list, "it");
        // XOR with true negates isEmpty, so an empty list gives false and a one-item list gives
        // true.
        return list.isEmpty()^true;
    }
}
