/*
 * Picks two subscriptions from one loaded list by SKU, for the view model's best and popular pair.
 * The first element matching firstSku is kept and the whole list is scanned again from the start
 * for secondSku. For example, SKUs [y, x] with firstSku x and secondSku y give Pair(x item, y
 * item), so list order does not matter.
 */
package com.miretra.books.presentation.screens.landing.payment_progress;

import java.util.List;
import java.util.NoSuchElementException;

import project.billing.entities.Subscription;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProductPairFinder extends Lambda implements Function1 {

    public final String firstSku;
    public final String secondSku;

    public ProductPairFinder(String firstSku, String secondSku) {
        super(1);
        this.firstSku = firstSku;
        this.secondSku = secondSku;
    }

    @Override
    public Object invoke(Object o) {
        final var it = (List<Subscription>) o;
        Intrinsics.checkNotNullParameter(it, "it");
        for (var first : it) {
            if (Intrinsics.areEqual(first.getSku(), firstSku)) {
                for (var second : it) {
                    if (Intrinsics.areEqual(second.getSku(), secondSku)) {
                        return new Pair(first, second);
                    }
                }
                // Only the first firstSku match is tried: if secondSku is absent, this throws at
                // once without trying later elements that also match firstSku.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
