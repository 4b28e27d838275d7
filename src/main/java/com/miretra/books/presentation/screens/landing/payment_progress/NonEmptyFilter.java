/*
 * Predicate that answers true for a non-empty list, so that empty purchase updates from billing
 * are skipped before FirstSkuMapper reads the first entry.
 */
package com.miretra.books.presentation.screens.landing.payment_progress;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NonEmptyFilter extends Lambda implements Function1 {

    public static final NonEmptyFilter INSTANCE = new NonEmptyFilter();

    public NonEmptyFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        final var it = (List) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return !it.isEmpty();
    }
}
