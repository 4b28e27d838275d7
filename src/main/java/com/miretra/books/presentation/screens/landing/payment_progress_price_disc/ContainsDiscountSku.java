package com.miretra.books.presentation.screens.landing.payment_progress_price_disc;

import java.util.Iterator;
import java.util.List;

import project.billing.entities.Subscription;

import unnamed.au5;
import unnamed.em1;
import unnamed.pm2;

/**
 * Check for FindDiscountSubscription: true when any subscription carries discountedProductId. An
 * empty list yields false, and the scan stops at the first match.
 */
public final class ContainsDiscountSku extends pm2 implements em1 {

    public final String discountedProductId;

    public ContainsDiscountSku(String discountedProductId) {
        super(1);
        this.discountedProductId = discountedProductId;
    }

    @Override
    public Object c(Object o) {
        List<Subscription> subscriptions = (List<Subscription>) o;
        au5.l(subscriptions, "it");
        String sku = this.discountedProductId;
        boolean found = false;
        if (!subscriptions.isEmpty()) {
            Iterator<Subscription> it = subscriptions.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (au5.e(it.next().getSku(), sku)) {
                    found = true;
                    break;
                }
            }
        }
        return Boolean.valueOf(found);
    }
}
