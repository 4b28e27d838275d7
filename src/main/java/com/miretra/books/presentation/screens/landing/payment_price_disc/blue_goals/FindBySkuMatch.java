/*
 * Scans a list in order and returns the first Subscription whose SKU equals the stored SKU. The
 * view model applies it to the discount offer's product-id stream once ContainsSkuMatch has passed
 * the list.
 */
package com.miretra.books.presentation.screens.landing.payment_price_disc.blue_goals;

import java.util.List;
import java.util.NoSuchElementException;

import project.billing.entities.Subscription;

import unnamed.Checks;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class FindBySkuMatch extends Lambda implements Function1 {
  public final String sku;

  public FindBySkuMatch(String sku) {
    super(1);
    this.sku = sku;
  }

  @Override
  public Object invoke(Object value) {
    List<Subscription> subscriptions = (List) value;
    Checks.checkNotNullParameter(subscriptions, "it");
    for (Subscription subscription : subscriptions) {
      if (Checks.areEqual(subscription.getSku(), sku)) {
        return subscription;
      }
    }

    // With no match the lookup fails with this exception instead of returning null.
    throw new NoSuchElementException("Collection contains no element matching the predicate.");
  }
}
