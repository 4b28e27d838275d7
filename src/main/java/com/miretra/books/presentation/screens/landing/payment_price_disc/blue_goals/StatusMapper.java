/*
 * Passes a SubscriptionStatus to Checks.checkParameterAndReturn under the name "it" and returns
 * its result. The view model applies the shared INSTANCE to each status before
 * LandingStepsKt.isCancelled judges it.
 */
package com.miretra.books.presentation.screens.landing.payment_price_disc.blue_goals;

import project.entity.user.SubscriptionStatus;

import unnamed.Checks;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class StatusMapper extends Lambda implements Function1 {
  public static final StatusMapper INSTANCE = new StatusMapper();

  public StatusMapper() {
    super(1);
  }

  @Override
  public Object invoke(Object value) {
    SubscriptionStatus status = (SubscriptionStatus) value;
    return Checks.checkParameterAndReturn(status, "it", status);
  }
}
