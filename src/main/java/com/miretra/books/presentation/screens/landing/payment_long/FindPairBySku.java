/*
 * Looks up two Subscriptions by SKU in the same list and returns them as a SubscriptionPair, with
 * the first SKU first. Each lookup is a separate scan from the start of the list, so the pair
 * order follows the constructor arguments rather than the list order. A missing SKU on either side
 * raises NoSuchElementException.
 */
package com.miretra.books.presentation.screens.landing.payment_long;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import project.billing.entities.Subscription;

import unnamed.Checks;
import kotlin.jvm.internal.Lambda;
import unnamed.SubscriptionPair;
import kotlin.jvm.functions.Function1;

public final class FindPairBySku extends Lambda implements Function1 {

    private final String firstSku;
    private final String secondSku;

    public FindPairBySku(String firstSku, String secondSku) {
        super(1);
        this.firstSku = firstSku;
        this.secondSku = secondSku;
    }

    @Override
    public Object invoke(Object value) {
        List<Subscription> it = (List<Subscription>) value;

        Checks.checkParameter(it, "it");
        // The first SKU is resolved before the second scan starts; if it is absent the method
        // throws and the second SKU is never looked for.
        Iterator firstIterator = it.iterator();

        Object found;
        while (true) {
            if (firstIterator.hasNext()) {
                Object element = firstIterator.next();

                if (!Checks.areEqual(((Subscription) element).getSku(), this.firstSku)) {
                    continue;
                }

                found = element;
                break;
            }

            found = null;
            break;
        }

        if (found == null) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        } else {
            Subscription first = (Subscription) found;
            // A fresh iterator restarts at the head. For a list [B, A] with firstSku A and
            // secondSku B, the first scan stops at index 1 and this one at index 0, giving (A, B);
            // equal SKUs yield the same element twice.
            Iterator secondIterator = it.iterator();

            while (true) {
                if (secondIterator.hasNext()) {
                    Object element = secondIterator.next();

                    if (!Checks.areEqual(((Subscription) element).getSku(), this.secondSku)) {
                        continue;
                    }

                    found = element;
                    break;
                }

                found = null;
                break;
            }

            if (found == null) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            } else {
                Subscription second = (Subscription) found;
                return new SubscriptionPair(first, second);
            }
        }
    }
}
