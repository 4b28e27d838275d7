/*
 * One-argument function that picks two Subscription objects from a list: the first whose SKU
 * equals sku1 and the first whose SKU equals sku2. It returns them as a kotlin Pair in that order
 * and throws NoSuchElementException when either SKU is absent. MonthlyPlansViewModel wraps it in
 * PairMapper.
 */
package com.miretra.books.presentation.screens.payment.monthly_plans;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import project.billing.entities.Subscription;

import unnamed.Checks;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

public final class FindPlanPairPredicate extends Lambda implements Function1 {

    public final String sku1;
    public final String sku2;

    public FindPlanPairPredicate(String sku1, String sku2) {
        super(1);
        this.sku1 = sku1;
        this.sku2 = sku2;
    }

    @Override
    public Object invoke(Object o) {
        List it = (List) o;
        String firstSku = this.sku1;
        Iterator iterator = it.iterator();

        Pair result;
        while (true) {
            if (iterator.hasNext()) {
                Subscription first;
                Object second;
                search: {
                    first = (Subscription) iterator.next();
                    if (!Checks.areEqual(first.getSku(), firstSku)) {
                        // This continue targets the outer while loop and moves on to the next
                        // candidate for sku1.
                        continue;
                    }

                    String secondSku = this.sku2;
                    // The sku2 search restarts from the head of the list, so list order does not
                    // matter: [B(sku2), A(sku1)] yields Pair(A, B). If sku1 equals sku2, both
                    // slots hold the same object.
                    Iterator secondIterator = it.iterator();

                    do {
                        if (!secondIterator.hasNext()) {
                            second = null;
                            break search;
                        }

                        second = secondIterator.next();
                    } while (!Checks.areEqual(((Subscription) second).getSku(), secondSku));
                }

                // Reached when sku1 was found but sku2 was not.
                if (second == null) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }

                result = new Pair(first, (Subscription) second);
                break;
            }

            result = null;
            break;
        }

        // Null here means no element carries sku1, which includes an empty list.
        if (result == null) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        } else {
            return result;
        }
    }
}
