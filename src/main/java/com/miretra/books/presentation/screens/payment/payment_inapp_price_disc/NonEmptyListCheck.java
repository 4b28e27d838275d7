/*
 * A shared, stateless predicate that is true for a list with at least one element. The view model
 * pairs it with FirstSkuMapper on the purchases stream.
 */
package com.miretra.books.presentation.screens.payment.payment_inapp_price_disc;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NonEmptyListCheck extends Lambda implements Function1 {
    public static final NonEmptyListCheck INSTANCE = new NonEmptyListCheck();

    public NonEmptyListCheck() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        return !list.isEmpty();
    }
}
