package com.miretra.books.presentation.screens.landing.payment_progress;

import java.util.List;
import java.util.NoSuchElementException;

import project.billing.entities.Subscription;

import unnamed.au5;
import unnamed.cn3;
import unnamed.em1;
import unnamed.pm2;

/**
 * Picks one subscription for each of two SKUs. Example: for SKUs "a", "b" and list [a1, b1, a2],
 * it returns (a1, b1); the first match wins.
 */
public final class ProductPairFinder extends pm2 implements em1 {

    public final String firstSku;
    public final String secondSku;

    public ProductPairFinder(String firstSku, String secondSku) {
        super(1);
        this.firstSku = firstSku;
        this.secondSku = secondSku;
    }

    @Override
    public Object c(Object o) {
        final var it = (List<Subscription>) o;
        au5.l(it, "it");
        // If both keys are the same SKU, the same subscription fills both slots.
        for (var first : it) {
            if (au5.e(first.getSku(), firstSku)) {
                for (var second : it) {
                    if (au5.e(second.getSku(), secondSku)) {
                        return new cn3(first, second);
                    }
                }
                // The first SKU was found but the second is absent, so the pair cannot be built.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        // Reached when the first SKU is absent, including for an empty list.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
