/*
 * Stateless predicate that returns a boxed true for a non-empty list. The view model uses it to
 * drop empty purchase snapshots before taking the first one.
 */
package com.miretra.books.presentation.screens.landing.payment_progress_price_disc;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NotEmpty extends Lambda implements Function1 {

    public static final NotEmpty INSTANCE = new NotEmpty();

    public NotEmpty() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        List<?> list = (List<?>) o;
        Intrinsics.checkNotNullParameter(list, "it");
        return Boolean.valueOf(!list.isEmpty());
    }
}
