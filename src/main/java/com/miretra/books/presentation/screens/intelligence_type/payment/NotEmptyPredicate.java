/*
 * Returns true for any list with at least one element; the payment view model uses it to skip
 * empty purchase updates.
 */
package com.miretra.books.presentation.screens.intelligence_type.payment;

import java.util.List;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class NotEmptyPredicate extends Lambda implements Function1 {
    public static final NotEmptyPredicate INSTANCE = new NotEmptyPredicate();

    public NotEmptyPredicate() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return !((List) o).isEmpty();
    }
}
