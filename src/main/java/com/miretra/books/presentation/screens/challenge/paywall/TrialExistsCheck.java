/*
 * Predicate that is true when at least one subscription in the list has its trial flag set; the
 * view model uses it to drop main-SKU lists that FirstTrialFinder would throw on.
 */
package com.miretra.books.presentation.screens.challenge.paywall;

import java.util.Iterator;
import java.util.List;

import project.billing.entities.Subscription;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TrialExistsCheck extends Lambda implements Function1 {
   public static final TrialExistsCheck INSTANCE = new TrialExistsCheck();

   public TrialExistsCheck() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      List list = (List) value;
      // An empty list skips the scan and yields false; otherwise the loop stops at the first trial
      // it meets.
      boolean empty = list.isEmpty();
      boolean hasTrial = false;
      if (!empty) {
         Iterator iterator = list.iterator();
         while (iterator.hasNext()) {
            if (((Subscription) iterator.next()).getTrial()) {
               hasTrial = true;
               break;
            }
         }
      }

      return hasTrial;
   }
}
