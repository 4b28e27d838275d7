/*
 * Turns a loaded subscription list into the Triple of offers for the payment screen. For each of
 * three SKUs captured at construction, it scans the whole list for the first subscription with
 * that SKU, using Checks.equal. The result is always in the order discounted, best, popular.
 * invoke is the Function1 entry point that the view model's map step calls.
 */
package com.miretra.books.presentation.screens.payment.payment_inapp_legal_guide;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import project.billing.entities.Subscription;

import kotlin.jvm.functions.Function1;
import unnamed.Checks;
import kotlin.jvm.internal.Lambda;
import kotlin.Triple;

public final class PaymentInAppLegalGuideViewModel$FindSubscriptions extends Lambda implements Function1 {
    /**
     * SKUs matched by findTriple; the view model passes in the same config values that it uses in
     * its billing request.
     */
    public final /* synthetic */ String journeyDiscounted;
    public final /* synthetic */ String otherBest;
    public final /* synthetic */ String otherPopular;

    public PaymentInAppLegalGuideViewModel$FindSubscriptions(String journeyDiscounted, String otherBest, String otherPopular) {
        super(1);
        this.journeyDiscounted = journeyDiscounted;
        this.otherBest = otherBest;
        this.otherPopular = otherPopular;
    }

    /**
     * Three separate scans rather than one pass, so list order doesn't matter: with items x, y, z
     * and SKUs "y", "z", "x" the result is Triple(y, z, x). A duplicated SKU resolves to its first
     * occurrence. If the same SKU is configured twice, one subscription fills two slots.
     */
    public final Triple findTriple(List<Subscription> list) {
        Object obj;
        Object obj2;
        Object obj3;
        Checks.notNullParameter(list, "it");
        Iterator<Subscription> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            Object next = it.next();
            if (Checks.equal(((Subscription) next).getSku(), this.journeyDiscounted)) {
                obj = next;
                break;
            }
        }
        // An empty list, or one lacking this SKU, throws here. All three checks use the same
        // message, so it doesn't show which SKU was absent.
        if (obj == null) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        Subscription subscription = (Subscription) obj;
        Iterator<Subscription> it2 = list.iterator();
        while (true) {
            if (!it2.hasNext()) {
                obj2 = null;
                break;
            }
            Object next2 = it2.next();
            if (Checks.equal(((Subscription) next2).getSku(), this.otherBest)) {
                obj2 = next2;
                break;
            }
        }
        if (obj2 == null) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        Subscription subscription2 = (Subscription) obj2;
        Iterator<Subscription> it3 = list.iterator();
        while (true) {
            if (!it3.hasNext()) {
                obj3 = null;
                break;
            }
            Object next3 = it3.next();
            if (Checks.equal(((Subscription) next3).getSku(), this.otherPopular)) {
                obj3 = next3;
                break;
            }
        }
        if (obj3 != null) {
            return new Triple(subscription, subscription2, (Subscription) obj3);
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    @Override
    public Object invoke(Object obj) {
        // Unchecked cast: the upstream must emit a List of Subscription.
        return findTriple((List) obj);
    }
}
