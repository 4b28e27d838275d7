/*
 * Picks three Subscription objects out of a loaded list by SKU, in the order journey-discounted,
 * other-best, other-popular, and returns them as a Triple for the payment guide's plan group. Each
 * SKU is found by its own scan from the start of the list.
 */
package com.miretra.books.presentation.screens.payment.payment_inapp_guide;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import project.billing.entities.Subscription;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Triple;
import kotlin.jvm.internal.Lambda;

public final class SkuTripleFinder extends Lambda implements Function1 {
   public final String journeyDiscountedSku;
   public final String otherBestSku;
   public final String otherPopularSku;

   public SkuTripleFinder(String journeyDiscountedSku, String otherBestSku, String otherPopularSku) {
      super(1);
      this.journeyDiscountedSku = journeyDiscountedSku;
      this.otherBestSku = otherBestSku;
      this.otherPopularSku = otherPopularSku;
   }

   @Override
   public Object invoke(Object o) {
      // Each scan stops at the first element whose SKU equals the target, compared with the
      // null-tolerant Intrinsics.areEqual. A missing SKU throws NoSuchElementException, and no
      // Triple is built. For example, list [A:"x", B:"y", C:"z"] with SKUs "y", "x", "z" gives (B,
      // A, C).
      List subscriptions = (List) o;
      Iterator discountedIterator = subscriptions.iterator();

      Object element;
      do {
         if (!discountedIterator.hasNext()) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
         }

         element = discountedIterator.next();
      } while(!Intrinsics.areEqual(((Subscription)element).getSku(), this.journeyDiscountedSku));

      Subscription journeyDiscounted = (Subscription)element;
      // Because every scan restarts from the list head, list order does not matter. If two
      // configured SKUs are equal, the same Subscription fills both slots.
      Iterator bestIterator = subscriptions.iterator();

      do {
         if (!bestIterator.hasNext()) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
         }

         element = bestIterator.next();
      } while(!Intrinsics.areEqual(((Subscription)element).getSku(), this.otherBestSku));

      Subscription otherBest = (Subscription)element;
      Iterator popularIterator = subscriptions.iterator();

      do {
         if (!popularIterator.hasNext()) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
         }

         element = popularIterator.next();
      } while(!Intrinsics.areEqual(((Subscription)element).getSku(), this.otherPopularSku));

      Subscription otherPopular = (Subscription)element;
      return new Triple(journeyDiscounted, otherBest, otherPopular);
   }
}
