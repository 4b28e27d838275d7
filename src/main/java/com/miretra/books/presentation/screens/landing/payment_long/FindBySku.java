/*
 * One-argument function that scans a list in order and returns the first Subscription whose SKU
 * equals the stored SKU. It throws NoSuchElementException when no element matches. The view model
 * runs it only after ContainsSku has accepted the same list.
 */
package com.miretra.books.presentation.screens.landing.payment_long;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import project.billing.entities.Subscription;

import unnamed.Checks;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class FindBySku extends Lambda implements Function1 {

    private final String sku;

    public FindBySku(String sku) {
        super(1);
        this.sku = sku;
    }

    @Override
    public Object invoke(Object value) {
        List<Subscription> it = (List<Subscription>) value;

        Checks.checkParameter(it, "it");
        Iterator iterator = it.iterator();

        Object found;
        while (true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();

                if (!Checks.areEqual(((Subscription) element).getSku(), this.sku)) {
                    continue;
                }

                found = element;
                break;
            }

            // Reached only when the iterator is exhausted, so found stays null solely when the SKU
            // is missing.
            found = null;
            break;
        }

        if (found == null) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        } else {
            return (Subscription) found;
        }
    }
}
