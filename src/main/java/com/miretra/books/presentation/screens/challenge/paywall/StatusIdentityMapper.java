/*
 * Returns the given SubscriptionStatus unchanged; the view model passes it to
 * CanceledStatusPredicate to build the canceled-status filter.
 */
package com.miretra.books.presentation.screens.challenge.paywall;

import project.entity.user.SubscriptionStatus;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StatusIdentityMapper extends Lambda implements Function1 {
   public static final StatusIdentityMapper INSTANCE = new StatusIdentityMapper();

   public StatusIdentityMapper() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      SubscriptionStatus status = (SubscriptionStatus) value;
      // A null status throws here instead of reaching the predicate.
      Intrinsics.checkNotNullParameter(status, "it");
      return status;
   }
}
