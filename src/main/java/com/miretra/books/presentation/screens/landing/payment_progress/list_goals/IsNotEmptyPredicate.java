/*
 * Returns true when a list has at least one element and false when it is empty; the view model's
 * purchase filter uses it so empty purchase lists never reach FirstSkuMapper.
 */
package com.miretra.books.presentation.screens.landing.payment_progress.list_goals;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IsNotEmptyPredicate extends Lambda implements Function1 {
    public static final IsNotEmptyPredicate INSTANCE = new IsNotEmptyPredicate();

    public IsNotEmptyPredicate() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Collection collection = (List) o;
        Intrinsics.checkNotNullParameter(collection, "it");
        return !collection.isEmpty();
    }
}
