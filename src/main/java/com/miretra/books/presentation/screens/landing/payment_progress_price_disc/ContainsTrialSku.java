/*
 * Predicate over a subscription list that is true when any element's SKU equals the stored trial
 * product id. The view model filters its trial-price Single with it, so FindTrialSubscription only
 * runs on lists where its search succeeds.
 */
package com.miretra.books.presentation.screens.landing.payment_progress_price_disc;

import java.util.Iterator;
import java.util.List;

import project.billing.entities.Subscription;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContainsTrialSku extends Lambda implements Function1 {

    public final String productId;

    public ContainsTrialSku(String productId) {
        super(1);
        this.productId = productId;
    }

    @Override
    public Object invoke(Object o) {
        List<Subscription> subscriptions = (List<Subscription>) o;
        Intrinsics.checkNotNullParameter(subscriptions, "it");
        String sku = this.productId;
        boolean found = false;
        // An empty list gives false without iterating. The loop breaks on the first match, and
        // areEqual treats a null SKU and a null id as equal.
        if (!subscriptions.isEmpty()) {
            Iterator<Subscription> it = subscriptions.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (Intrinsics.areEqual(it.next().getSku(), sku)) {
                    found = true;
                    break;
                }
            }
        }
        return Boolean.valueOf(found);
    }
}
