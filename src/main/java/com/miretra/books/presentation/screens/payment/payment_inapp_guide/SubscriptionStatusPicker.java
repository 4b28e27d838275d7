/*
 * Passes a SubscriptionStatus through Checks.checkParameterAndReturn under the parameter name "it"
 * and returns the result. The payment guide applies it to each status before testing isCancelled.
 */
package com.miretra.books.presentation.screens.payment.payment_inapp_guide;

import project.entity.user.SubscriptionStatus;

import kotlin.jvm.functions.Function1;
import unnamed.Checks;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionStatusPicker extends Lambda implements Function1 {
   public static final SubscriptionStatusPicker INSTANCE = new SubscriptionStatusPicker();

   public SubscriptionStatusPicker() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      SubscriptionStatus status = (SubscriptionStatus) o;
      return Checks.checkParameterAndReturn(status, "it", status);
   }
}
