/*
 * Predicate for the payment guide's navigation stream. Given a SubscriptionStatus, it returns a
 * boxed Boolean that is true only when the status is both active and auto-renewing.
 */
package com.miretra.books.presentation.screens.payment.payment_inapp_guide;

import project.entity.user.SubscriptionStatus;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActiveAutoRenewFilter extends Lambda implements Function1 {
   public static final ActiveAutoRenewFilter INSTANCE = new ActiveAutoRenewFilter();

   public ActiveAutoRenewFilter() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      SubscriptionStatus it = (SubscriptionStatus) o;
      return it.isActive() && it.isAutoRenewing();
   }
}
