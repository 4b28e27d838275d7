/*
 * Turns a list of billing subscriptions into a Triple by searching the whole list once for each of
 * the three SKUs given at construction. The Triple's slots follow the constructor's SKU order, not
 * the order of the list. The first SKU with no match stops the work by throwing, so the later
 * searches never run.
 */
package com.miretra.books.presentation.screens.intelligence_type.payment_in_app;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import project.billing.entities.Subscription;

import kotlin.jvm.internal.Lambda;
import unnamed.Checks;
import kotlin.jvm.functions.Function1;
import kotlin.Triple;

/**
 * Picks, in order, the first subscription matching each of the three SKUs; throws when one is missing.
 */
public final class PaymentInAppIntelligenceTypeViewModel$FindSubscriptions extends Lambda implements Function1 {
    /**
     * The SKU for the first Triple slot, matched against Subscription.getSku(); the next two
     * fields fill the second and third slots the same way.
     */
    public final String firstSku;
    public final String secondSku;
    public final String thirdSku;

    public PaymentInAppIntelligenceTypeViewModel$FindSubscriptions(String sku1, String sku2, String sku3) {
        // Arity one: invoke takes the subscription list as its only argument.
        super(1);
        firstSku = sku1;
        secondSku = sku2;
        thirdSku = sku3;
    }

    @Override
    public Object invoke(Object o) {
        List it = (List) o;

        String sku = firstSku;
        // A fresh iterator per SKU makes each search scan from the head of the list, so list order
        // between SKUs does not matter and one element can fill two slots when two SKUs are equal.
        Iterator i = it.iterator();
        Subscription firstWeeklySubscription;
        while (true) {
            if (!i.hasNext()) {
                // Running off the end leaves null, which the check below turns into an exception;
                // when several entries share the SKU the loop keeps the earliest.
                firstWeeklySubscription = null;
                break;
            }

            firstWeeklySubscription = (Subscription) i.next();
            if (Checks.areEqual(firstWeeklySubscription.getSku(), sku)) {
                break;
            }

        }

        // Example: for the list [sku "b"] and SKUs ("a", "b", "c") this throws at once, before the
        // second or third SKU is searched.
        if (firstWeeklySubscription == null) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        } else {
            sku = secondSku;
            i = it.iterator();
            Subscription firstMonthlySubscription;
            while (true) {
                if (!i.hasNext()) {
                    firstMonthlySubscription = null;
                    break;
                }

                firstMonthlySubscription = (Subscription) i.next();
                if (Checks.areEqual(firstMonthlySubscription.getSku(), sku)) {
                    break;
                }
            }

            if (firstMonthlySubscription == null) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            } else {
                String lastSku = thirdSku;
                Iterator lastIterator = it.iterator();
                Subscription firstYearlySubscription;
                while (true) {
                    if (!lastIterator.hasNext()) {
                        firstYearlySubscription = null;
                        break;
                    }

                    firstYearlySubscription = (Subscription) lastIterator.next();
                    if (Checks.areEqual(firstYearlySubscription.getSku(), lastSku)) {
                        break;
                    }
                }

                if (firstYearlySubscription == null) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                } else {
                    // Example: for the list [Y, W, M] and SKUs (W, M, Y) the result is (W, M, Y),
                    // following the constructor order.
                    return new Triple(firstWeeklySubscription, firstMonthlySubscription, firstYearlySubscription);
                }
            }
        }
    }
}
