/*
 * A one-argument predicate that returns whether the given list of Subscription objects holds one
 * whose SKU equals the constructor's sku. The view model builds it for the trial product ID next
 * to FindTrialSubscription.
 */
package com.miretra.books.presentation.screens.payment.payment_inapp_price_disc;

import java.util.Iterator;
import java.util.List;

import project.billing.entities.Subscription;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContainsTrialSku extends Lambda implements Function1 {

    public final String sku;

    public ContainsTrialSku(String sku) {
        super(1);
        this.sku = sku;
    }

    @Override
    public Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        boolean found = false;
        if (!list.isEmpty()) {
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                // Intrinsics.areEqual counts two nulls as equal, so a null sku matches a
                // Subscription without a SKU.
                if (Intrinsics.areEqual(((Subscription) it.next()).getSku(), sku)) {
                    found = true;
                    break;
                }
            }
        }

        return found;
    }

}
