/*
 * Predicate over a SubscriptionStatus that is true only when the status is both active and
 * auto-renewing; the paywall view model finishes on the first status passing it.
 */
package com.miretra.books.presentation.screens.challenge.paywall;

import project.entity.user.SubscriptionStatus;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActiveRenewingFilter extends Lambda implements Function1 {
   public static final ActiveRenewingFilter INSTANCE = new ActiveRenewingFilter();

   public ActiveRenewingFilter() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      SubscriptionStatus status = (SubscriptionStatus) value;
      return status.isActive() && status.isAutoRenewing();
   }
}
