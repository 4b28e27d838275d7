/*
 * Stateless predicate that is true for a list with at least one element; the view model applies it
 * to the purchases stream so that FirstSku never receives an empty list.
 */
package com.miretra.books.presentation.screens.landing.payment_long;

import java.util.List;

import unnamed.Checks;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class IsNotEmpty extends Lambda implements Function1 {

    public static final IsNotEmpty INSTANCE = new IsNotEmpty();

    /**
     * Constructs a new single-argument function.
     */
    public IsNotEmpty() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        List it = (List) value;

        Checks.checkParameter(it, "it");
        return !it.isEmpty();
    }
}
