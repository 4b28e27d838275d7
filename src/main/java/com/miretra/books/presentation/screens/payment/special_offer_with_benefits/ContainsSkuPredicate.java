/*
 * Function object that reports whether any subscription in a list carries exactly the sku fixed at
 * construction. The comparison uses Kotlin's null-tolerant equality, so a null sku on either side
 * does not throw.
 */
package com.miretra.books.presentation.screens.payment.special_offer_with_benefits;

import java.util.Iterator;
import java.util.List;

import project.billing.entities.Subscription;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContainsSkuPredicate extends Lambda implements Function1 {
    public final String sku;
    public ContainsSkuPredicate(String sku) {
        super(1);
        this.sku = sku;
    }

    @Override
    public Object invoke(Object o) {
        List<Subscription> list = (List<Subscription>) o;
        Intrinsics.checkNotNullParameter(list, "it");
        boolean b = false;
        // An empty list skips the scan and yields false.
        if (!list.isEmpty()) {
            final Iterator<Subscription> iterator = list.iterator();
            while (iterator.hasNext()) {
                if (Intrinsics.areEqual(iterator.next().getSku(), this.sku)) {
                    b = true;
                    // Stops at the first match, so later entries are not read.
                    break;
                }
            }
        }
        return b;
    }
}
