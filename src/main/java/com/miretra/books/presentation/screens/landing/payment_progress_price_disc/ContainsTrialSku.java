package com.miretra.books.presentation.screens.landing.payment_progress_price_disc;

import java.util.Iterator;
import java.util.List;

import project.billing.entities.Subscription;

import unnamed.au5;
import unnamed.em1;
import unnamed.pm2;

/**
 * Check for FindTrialSubscription: true when any subscription carries productId, so the later
 * lookup finds it.
 */
public final class ContainsTrialSku extends pm2 implements em1 {

    public final String productId;

    public ContainsTrialSku(String productId) {
        super(1);
        this.productId = productId;
    }

    @Override
    public Object c(Object o) {
        List<Subscription> subscriptions = (List<Subscription>) o;
        au5.l(subscriptions, "it");
        String sku = this.productId;
        boolean found = false;
        // An empty list yields false without iterating, and the scan stops at the first match.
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
