/*
 * Kotlin-style one-argument predicate that reports whether any Subscription in a list has the SKU
 * given at construction. The view model filters the main-SKU subscription stream with it, so
 * FindBySku only sees lists it can search successfully.
 */
package com.miretra.books.presentation.screens.landing.payment_long;

import java.util.Iterator;
import java.util.List;

import project.billing.entities.Subscription;

import unnamed.Checks;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ContainsSku extends Lambda implements Function1 {

    private final String sku;

    public ContainsSku(String sku) {
        super(1);
        this.sku = sku;
    }

    @Override
    public Object invoke(Object value) {
        List<Subscription> it = (List<Subscription>) value;

        Checks.checkParameter(it, "it");
        boolean result;
        // An empty list answers false without creating an iterator.
        if (it.isEmpty()) {
            result = false;
        } else {
            Iterator iterator = it.iterator();

            do {
                // Running off the end of the list with no match also yields false.
                if (!iterator.hasNext()) {
                    result = false;
                    break;
                }

                Object element = iterator.next();

                if (Checks.areEqual(((Subscription) element).getSku(), this.sku)) {
                    result = true;
                    break;
                }
            } while (true);
        }

        return result;
    }
}
