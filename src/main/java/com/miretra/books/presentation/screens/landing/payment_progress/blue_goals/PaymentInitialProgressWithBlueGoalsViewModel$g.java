package com.miretra.books.presentation.screens.landing.payment_progress.blue_goals;

import java.util.List;

import unnamed.em1;
import unnamed.pm2;

public final class PaymentInitialProgressWithBlueGoalsViewModel$g extends pm2 implements em1 {
    public static final PaymentInitialProgressWithBlueGoalsViewModel$g INSTANCE = new PaymentInitialProgressWithBlueGoalsViewModel$g();
    public PaymentInitialProgressWithBlueGoalsViewModel$g() { super(1); }
    /**
     * Gives true only for a non-empty list. A null list would throw here instead of giving false.
     */
    @Override public Object c(Object value) { List it = (List) value; return Boolean.valueOf(!it.isEmpty()); }
}
