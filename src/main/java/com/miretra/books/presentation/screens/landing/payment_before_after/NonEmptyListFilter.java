/*
 * Predicate that returns true when the given list has at least one element. The view model uses it
 * to skip empty purchase lists before it takes the first purchase.
 */
package com.miretra.books.presentation.screens.landing.payment_before_after;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Lambda;
import unnamed.Checks;
import kotlin.jvm.functions.Function1;

public final class NonEmptyListFilter extends Lambda implements Function1 {
    public static final NonEmptyListFilter INSTANCE = new NonEmptyListFilter();

    public NonEmptyListFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Collection collection = (List) o;
        Checks.checkNotNullParameter(collection, "it");
        return !collection.isEmpty();
    }
}
