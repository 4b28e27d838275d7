package com.miretra.books.presentation.screens.intelligence_type.payment;

import java.util.List;
import java.util.NoSuchElementException;

import project.billing.entities.Subscription;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import unnamed.ValueTriple;

/**
 * Looks up, in a loaded subscription list, the entries whose SKUs equal the three captured SKUs
 * and returns them as a triple in constructor order. It throws NoSuchElementException if any SKU
 * has no match.
 */
public final class SubscriptionFinder extends Lambda implements Function1 {
    public final String $monthlySub;
    public final String $threeMonthSub;
    public final String $yearlySub;

    /**
     * Arguments fill the slots in order: first the SKU stored as three-month, then monthly, then
     * yearly, matching the order the payment view model passes.
     */
    public SubscriptionFinder(String str, String str2, String str3) {
        super(1);
        this.$threeMonthSub = str;
        this.$monthlySub = str2;
        this.$yearlySub = str3;
    }

    @Override
    public Object invoke(Object o) {
        Iterable subscriptions = (List) o;
        String str = this.$threeMonthSub;
        // Each inner search runs only after the outer match is found and stops at its first match,
        // so with duplicate SKUs the earliest entry wins. For example, SKUs [m, t, y] with targets
        // t, m and y yield (t, m, y).
        for (Subscription threeMonth : (Iterable<Subscription>) subscriptions) {
            if (Intrinsics.areEqual(threeMonth.getSku(), str)) {
                String str2 = this.$monthlySub;
                for (Subscription monthly : (Iterable<Subscription>) subscriptions) {
                    if (Intrinsics.areEqual(monthly.getSku(), str2)) {
                        String str3 = this.$yearlySub;
                        for (Subscription yearly : (Iterable<Subscription>) subscriptions) {
                            if (Intrinsics.areEqual(yearly.getSku(), str3)) {
                                return new ValueTriple(threeMonth, monthly, yearly);
                            }
                        }
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                }
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
