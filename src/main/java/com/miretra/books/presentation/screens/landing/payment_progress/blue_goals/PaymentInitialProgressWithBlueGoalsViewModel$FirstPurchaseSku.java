/*
 * Maps a list of purchases to the SKU of its first element, through one shared instance.
 */
package com.miretra.books.presentation.screens.landing.payment_progress.blue_goals;

import java.util.List;

import project.entity.system.PurchaseInfo;

import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;

public final class PaymentInitialProgressWithBlueGoalsViewModel$FirstPurchaseSku extends Lambda implements Function1 {
    /**
     * Holds no state, so this single instance serves every caller; an empty list makes
     * CollectionsKt.first throw NoSuchElementException.
     */
    public static final PaymentInitialProgressWithBlueGoalsViewModel$FirstPurchaseSku INSTANCE = new PaymentInitialProgressWithBlueGoalsViewModel$FirstPurchaseSku();
    /**
     * super(1) gives the lambda an arity of one, which matches Function1.
     */
    public PaymentInitialProgressWithBlueGoalsViewModel$FirstPurchaseSku() { super(1); }
    /**
     * The list must hold PurchaseInfo elements. The sku is read from the one CollectionsKt.first returns.
     */
    @Override public Object invoke(Object value) { List it = (List) value; return ((PurchaseInfo) CollectionsKt.first(it)).getSku(); }
}
