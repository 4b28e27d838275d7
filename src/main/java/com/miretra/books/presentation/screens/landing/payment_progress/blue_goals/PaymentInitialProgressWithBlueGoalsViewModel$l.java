package com.miretra.books.presentation.screens.landing.payment_progress.blue_goals;

import java.util.List;
import java.util.NoSuchElementException;

import project.billing.entities.Subscription;

import unnamed.au5;
import unnamed.cn3;
import unnamed.em1;
import unnamed.pm2;

/**
 * Builds a cn3 pair of the otherBest and otherPopular subscriptions from one subscription list.
 */
public final class PaymentInitialProgressWithBlueGoalsViewModel$l extends pm2 implements em1 {
    public final String otherBest;
    public final String otherPopular;

    public PaymentInitialProgressWithBlueGoalsViewModel$l(String otherBest, String otherPopular) {
        super(1);
        this.otherBest = otherBest;
        this.otherPopular = otherPopular;
    }

    @Override
    public Object c(Object value) {
        List<Subscription> subscriptions = (List<Subscription>) value;
        String bestSku = this.otherBest;
        // Best is found first and popular second. With duplicate skus the earliest match is used.
        // Equal skus give the same subscription twice.
        for (Subscription best : subscriptions) {
            if (au5.e(best.getSku(), bestSku)) {
                String popularSku = this.otherPopular;
                for (Subscription popular : subscriptions) {
                    if (au5.e(popular.getSku(), popularSku)) {
                        return new cn3(best, popular);
                    }
                }
                // Best was found but no popular sku matched. A missing best is reported by the
                // throw below instead.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
