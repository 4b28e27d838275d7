/*
 * A one-argument function that answers, as a Boolean, whether any Subscription in the given list
 * has a SKU equal to the one passed to the constructor.
 */
package com.miretra.books.presentation.screens.payment.payment_inapp_price_disc;

import java.util.Iterator;
import java.util.List;

import project.billing.entities.Subscription;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContainsDiscountSku extends Lambda implements Function1 {
    public final String sku;

    @Override
    public Object invoke(Object obj) {
        boolean found;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        boolean contains = false;
        // An empty list skips the scan and keeps false; otherwise the loop stops at the first
        // match, so later duplicates are never visited.
        if (!list.isEmpty()) {
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    found = false;
                    break;
                }
                if (Intrinsics.areEqual(((Subscription) it.next()).getSku(), this.sku)) {
                    found = true;
                    break;
                }
            }
            // contains is set only from a completed scan, so the empty-list path keeps false.
            if (found) {
                contains = true;
            }
        }
        return Boolean.valueOf(contains);
    }

    public ContainsDiscountSku(String sku) {
        // Arity 1 tells the Kotlin Lambda base that this function takes one argument.
        super(1);
        this.sku = sku;
    }
}
