package com.miretra.books.presentation.screens.payment.payment_inapp_price_disc;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import project.billing.entities.Subscription;

import unnamed.au5;
import unnamed.cn3;
import unnamed.em1;
import unnamed.pm2;

/**
 * Finds the subscriptions for two SKUs and returns them as a cn3 pair, first SKU first. On
 * duplicates the earliest match wins. The same SKU for both returns one element twice.
 */
public final class FindSubscriptionPair extends pm2 implements em1 {
    public final String firstSku;
    public final String secondSku;

    public FindSubscriptionPair(String str, String str2) {
        super(1);
        this.firstSku = str;
        this.secondSku = str2;
    }

    @Override
    public Object c(Object obj) {
        List list = (List) obj;
        au5.l(list, "it");
        String str = this.firstSku;
        for (Object next : list) {
            if (au5.e(((Subscription) next).getSku(), str)) {
                Subscription best = (Subscription) next;
                String str2 = this.secondSku;
                // The second search restarts from the head of the list, so the second SKU may sit
                // before the first.
                Iterator it = list.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object next2 = it.next();
                        if (au5.e(((Subscription) next2).getSku(), str2)) {
                            return new cn3(best, (Subscription) next2);
                        }
                    } else {
                        // Reached when the first SKU is present but the second is not.
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                }
            }
        }
        // Reached when the list is empty or lacks the first SKU.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
