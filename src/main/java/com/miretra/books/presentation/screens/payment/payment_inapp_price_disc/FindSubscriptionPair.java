/*
 * The view model uses this to look up the best and popular SKUs in one pass. An outer scan finds
 * the first SKU. A fresh iterator then rescans the whole list from the start for the second SKU.
 */
package com.miretra.books.presentation.screens.payment.payment_inapp_price_disc;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import project.billing.entities.Subscription;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Finds the subscriptions for two SKUs and returns them as a Pair, first SKU first. On
 * duplicates the earliest match wins. The same SKU for both returns one element twice.
 */
public final class FindSubscriptionPair extends Lambda implements Function1 {
    public final String firstSku;
    public final String secondSku;

    public FindSubscriptionPair(String firstSku, String secondSku) {
        super(1);
        this.firstSku = firstSku;
        this.secondSku = secondSku;
    }

    @Override
    public Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        for (Object next : list) {
            if (Intrinsics.areEqual(((Subscription) next).getSku(), this.firstSku)) {
                Subscription best = (Subscription) next;
                // The inner scan restarts at index 0, so the second match may sit before the
                // first: for the list [popular, best] the result is still (best, popular).
                Iterator it = list.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object next2 = it.next();
                        if (Intrinsics.areEqual(((Subscription) next2).getSku(), this.secondSku)) {
                            return new Pair(best, (Subscription) next2);
                        }
                    } else {
                        // If the first SKU is found but the second is not, this throws at once and
                        // does not look for a later first match.
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                }
            }
        }
        // Reached when no element carries the first SKU, including when the list is empty.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
