/*
 * Predicate that is true when any Subscription in a list has the SKU given at construction. The
 * view model filters the discount offer's product-id stream with it, so FindBySkuMatch, built from
 * the same id, only sees lists containing that SKU.
 */
package com.miretra.books.presentation.screens.landing.payment_price_disc.blue_goals;

import java.util.Iterator;
import java.util.List;

import project.billing.entities.Subscription;

import unnamed.Checks;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ContainsSkuMatch extends Lambda implements Function1 {
  public final String sku;

  public ContainsSkuMatch(String sku) {
    super(1);
    this.sku = sku;
  }

  @Override
  public Object invoke(Object value) {
    List<Subscription> subscriptions = (List) value;
    Checks.checkNotNullParameter(subscriptions, "it");
    boolean defaultResult = false;
    boolean found;
    if (subscriptions.isEmpty()) {
      found = false;
    } else {
      Iterator iterator = subscriptions.iterator();

      while(true) {
        found = defaultResult;
        if (!iterator.hasNext()) {
          break;
        }

        // The loop stops at the first match and reads no later elements, so [A, B, B] with SKU B
        // ends on the second element.
        if (Checks.areEqual(((Subscription) iterator.next()).getSku(), sku)) {
          found = true;
          break;
        }
      }
    }

    return found;
  }
}
