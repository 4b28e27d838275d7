/*
 * A predicate over a purchase list that holds only when the list is non-empty; the shared INSTANCE
 * holds no state.
 */
package com.miretra.books.presentation.screens.intelligence_type.payment_in_app;

import java.util.List;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class PaymentInAppIntelligenceTypeViewModel$HasPurchases extends Lambda implements Function1 {

    public static final PaymentInAppIntelligenceTypeViewModel$HasPurchases INSTANCE = new PaymentInAppIntelligenceTypeViewModel$HasPurchases();

    public PaymentInAppIntelligenceTypeViewModel$HasPurchases() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // An empty purchase update yields false and is dropped before FirstPurchaseSku, which
        // would throw on it.
        return !((List) o).isEmpty();
    }
}
