/*
 * Predicate yielding true for any non-empty list; the view model applies it to the purchases
 * stream, so the first non-empty purchase list supplies the SKU that gets logged and tracked.
 */
package com.miretra.books.presentation.screens.intelligence_type.payment.trial_payment;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class NonEmptyCheck extends Lambda implements Function1 {
    public static final NonEmptyCheck INSTANCE = new NonEmptyCheck();

    public NonEmptyCheck() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Collection items = (List) o;
        Intrinsics.checkNotNullParameter(items, "it");
        return !items.isEmpty();
    }
}
