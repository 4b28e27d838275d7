/*
 * Returns the first subscription in the list whose trial flag is set, scanning in list order.
 */
package com.miretra.books.presentation.screens.challenge.paywall;

import java.util.List;
import java.util.NoSuchElementException;

import project.billing.entities.Subscription;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FirstTrialFinder extends Lambda implements Function1 {
   public static final FirstTrialFinder INSTANCE = new FirstTrialFinder();

   public FirstTrialFinder() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      List<Subscription> subscriptions = (List<Subscription>) value;
      for (Subscription subscription : subscriptions) {
         if (subscription.getTrial()) {
            return subscription;
         }
      }
      // Reached for an empty list or one with no trial; the view model filters with
      // TrialExistsCheck before this mapper, so it only receives lists holding a trial.
      throw new NoSuchElementException("Collection contains no element matching the predicate.");
   }
}
