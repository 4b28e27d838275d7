/*
 * Tests a Subscription list for an entry whose sku equals the captured sku. The view model uses it
 * as the filter on the trial-sku stream, so FindProductSubscription only ever sees lists where its
 * search succeeds. An empty list yields false.
 */
package com.miretra.books.presentation.screens.landing.payment_price_disc.list_goals;

import java.util.Iterator;
import java.util.List;

import project.billing.entities.Subscription;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ContainsProductSkuPredicate extends Lambda implements Function1 {
    public final String sku;

    public ContainsProductSkuPredicate(String sku) {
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
                } else if (Intrinsics.areEqual(((Subscription) it.next()).getSku(), this.sku)) {
                    found = true;
                    break;
                }
            }
        }
        return Boolean.valueOf(found);
    }
}
