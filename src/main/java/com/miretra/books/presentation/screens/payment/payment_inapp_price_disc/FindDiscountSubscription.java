package com.miretra.books.presentation.screens.payment.payment_inapp_price_disc;

import java.util.List;
import java.util.NoSuchElementException;

import project.billing.entities.Subscription;

import unnamed.au5;
import unnamed.em1;
import unnamed.pm2;

/**
 * Returns the first subscription with the discount SKU. Throws NoSuchElementException when none
 * matches, the case ContainsDiscountSku reports as false.
 */
public final class FindDiscountSubscription extends pm2 implements em1 {
    public final String sku;

    @Override
    public Object c(Object obj) {
        List<Subscription> list = (List) obj;
        au5.l(list, "it");
        String str = this.sku;
        for (Subscription subscription : list) {
            if (au5.e(subscription.getSku(), str)) {
                return subscription;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    public FindDiscountSubscription(String str) {
        super(1);
        this.sku = str;
    }
}
