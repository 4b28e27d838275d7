/*
 * Picks the first subscription whose SKU equals bestSku and the first whose SKU equals popularSku,
 * and returns them as a Pair in that order. The view model maps the billing pair stream through it
 * and stores the result in subscriptionPair.
 */
package com.miretra.books.presentation.screens.landing.payment_price_disc.blue_goals;

import java.util.List;
import java.util.NoSuchElementException;

import project.billing.entities.Subscription;

import unnamed.Checks;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;

public final class PairBySkus extends Lambda implements Function1 {
  public final String bestSku;
  public final String popularSku;

  public PairBySkus(String bestSku, String popularSku) {
    super(1);
    this.bestSku = bestSku;
    this.popularSku = popularSku;
  }

  @Override
  public Object invoke(Object value) {
    List<Subscription> subscriptions = (List) value;
    Checks.checkNotNullParameter(subscriptions, "it");
    String best = this.bestSku;
    for (Subscription bestSubscription : subscriptions) {
      if (Checks.areEqual(bestSubscription.getSku(), best)) {
        String popular = this.popularSku;
        // The popular search restarts at the head of the list, so if both SKUs are equal the Pair
        // holds the same element twice.
        for (Subscription popularSubscription : subscriptions) {
          if (Checks.areEqual(popularSubscription.getSku(), popular)) {
            return new Pair(bestSubscription, popularSubscription);
          }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
      }
    }

    // A missing SKU throws. In the view model this error reaches the empty error handler and ends
    // that stream.
    throw new NoSuchElementException("Collection contains no element matching the predicate.");
  }
}
