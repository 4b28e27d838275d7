/*
 * Predicate over a list of Subscription items that answers true when any item's SKU equals the SKU
 * captured at construction, and false otherwise. The view model uses it to drop responses that
 * lack the discounted product.
 */
package com.miretra.books.presentation.screens.landing.payment_price_disc;

import java.util.List;

import project.billing.entities.Subscription;

import unnamed.Checks;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ContainsDiscountSku
        extends Lambda
        implements Function1 {

    public final String discountedProductId;

    public ContainsDiscountSku(String discountedProductId) {
        super(1);
        this.discountedProductId = discountedProductId;
    }

    @Override
    public Object invoke(Object it) {
        List items = (List) it;
        Checks.checkParameterNotNull(items, "it");
        if (items.isEmpty()) {
            return false;
        }
        // Scanning stops at the first match; each item is cast to Subscription, so a list of
        // another type fails at the cast instead of answering false.
        for (Object item : items) {
            if (Checks.areEqual(((Subscription) item).getSku(), this.discountedProductId)) {
                return true;
            }
        }
        return false;
    }
}
