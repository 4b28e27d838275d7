package com.miretra.books.presentation.screens.landing.payment_progress.blue_goals;

import java.util.List;

import project.entity.system.PurchaseInfo;

import unnamed.em1;
import unnamed.g80;
import unnamed.pm2;

public final class PaymentInitialProgressWithBlueGoalsViewModel$h extends pm2 implements em1 {
    public static final PaymentInitialProgressWithBlueGoalsViewModel$h INSTANCE = new PaymentInitialProgressWithBlueGoalsViewModel$h();
    public PaymentInitialProgressWithBlueGoalsViewModel$h() { super(1); }
    /**
     * The list must hold PurchaseInfo elements. The sku is read from the one g80.p0 returns.
     */
    @Override public Object c(Object value) { List it = (List) value; return ((PurchaseInfo) g80.p0(it)).getSku(); }
}
