/*
 * Stateless shared function that returns the SKU of the first PurchaseInfo in a list. Kotlin's
 * CollectionsKt.first throws NoSuchElementException on an empty list, which is why the view model
 * filters purchase lists with IsNotEmpty before mapping them through this function.
 */
package com.miretra.books.presentation.screens.landing.payment_long;

import java.util.List;

import project.entity.system.PurchaseInfo;

import unnamed.Checks;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class FirstSku extends Lambda implements Function1 {

    public static final FirstSku INSTANCE = new FirstSku();

    /**
     * Constructs a new single-argument function.
     */
    public FirstSku() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        List<? extends PurchaseInfo> it = (List<? extends PurchaseInfo>) value;

        Checks.checkParameter(it, "it");
        return ((PurchaseInfo) CollectionsKt.first(it)).getSku();
    }
}
