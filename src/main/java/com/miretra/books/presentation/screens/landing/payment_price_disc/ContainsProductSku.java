/*
 * Predicate over a list of Subscription items that answers true once an item's SKU equals the
 * stored productId. An empty list answers false. The view model filters the trial-product response
 * with it.
 */
package com.miretra.books.presentation.screens.landing.payment_price_disc;

import java.util.List;

import project.billing.entities.Subscription;

import unnamed.Checks;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ContainsProductSku
        extends Lambda
        implements Function1 {

    public final String productId;

    public ContainsProductSku(String productId) {
        super(1);
        this.productId = productId;
    }

    @Override
    public Object invoke(Object it) {
        List items = (List) it;
        Checks.checkParameterNotNull(items, "it");
        if (items.isEmpty()) {
            return false;
        }
        // Items are visited in list order, and the first equal SKU ends the scan.
        for (Object item : items) {
            if (Checks.areEqual(((Subscription) item).getSku(), this.productId)) {
                return true;
            }
        }
        return false;
    }
}
