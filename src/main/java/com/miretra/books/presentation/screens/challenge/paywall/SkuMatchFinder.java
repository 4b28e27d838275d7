/*
 * Turns a subscription list into a SubscriptionsBundle by taking, for each of three configured
 * SKUs in the order journey discounted, other best, other popular, the first subscription with
 * that SKU. The three searches are nested, each scanning the whole list, and a SKU with no match
 * throws NoSuchElementException.
 */
package com.miretra.books.presentation.screens.challenge.paywall;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import project.billing.entities.Subscription;

import unnamed.SubscriptionsBundle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SkuMatchFinder extends Lambda implements Function1 {
   public final String journeyDiscountedSku;
   public final String otherBestSku;
   public final String otherPopularSku;

   public SkuMatchFinder(String journeyDiscountedSku, String otherBestSku, String otherPopularSku) {
      super(1);
      this.journeyDiscountedSku = journeyDiscountedSku;
      this.otherBestSku = otherBestSku;
      this.otherPopularSku = otherPopularSku;
   }

   @Override
   public Object invoke(Object value) {
      List<Subscription> subscriptions = (List<Subscription>) value;
      String firstSku = this.journeyDiscountedSku;
      // Objects.equals lets a null configured SKU match a null subscription SKU. Each search keeps
      // only its first match, and two equal configured SKUs put the same subscription in two
      // slots. Example: for list [a, b, c] whose SKUs match the first, third and second configured
      // SKUs, the result is bundle(a, c, b); if the third SKU is absent, the throw at the end
      // fires even though the first two matched.
      for (Subscription first : subscriptions) {
         if (Objects.equals(first.getSku(), firstSku)) {
            String secondSku = this.otherBestSku;
            for (Subscription second : subscriptions) {
               if (Objects.equals(second.getSku(), secondSku)) {
                  String thirdSku = this.otherPopularSku;
                  for (Subscription third : subscriptions) {
                     if (Objects.equals(third.getSku(), thirdSku)) {
                        return new SubscriptionsBundle(first, second, third);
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
