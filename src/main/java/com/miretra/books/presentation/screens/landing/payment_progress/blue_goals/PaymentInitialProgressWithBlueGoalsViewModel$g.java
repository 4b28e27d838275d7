/*
 * Answers, as a boxed Boolean, whether a list has at least one element: an empty list gives false
 * and [x] gives true. The view model uses the shared INSTANCE to skip empty purchase lists.
 */
package com.miretra.books.presentation.screens.landing.payment_progress.blue_goals;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PaymentInitialProgressWithBlueGoalsViewModel$g extends Lambda implements Function1 {
    public static final PaymentInitialProgressWithBlueGoalsViewModel$g INSTANCE = new PaymentInitialProgressWithBlueGoalsViewModel$g();
    public PaymentInitialProgressWithBlueGoalsViewModel$g() { super(1); }
    @Override public Object invoke(Object value) { List it = (List) value; return Boolean.valueOf(!it.isEmpty()); }
}
