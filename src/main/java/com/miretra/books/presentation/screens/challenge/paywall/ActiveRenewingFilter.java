package com.miretra.books.presentation.screens.challenge.paywall;

import project.entity.user.SubscriptionStatus;

import unnamed.em1;
import unnamed.pm2;

public final class ActiveRenewingFilter extends pm2 implements em1 {
   public static final ActiveRenewingFilter INSTANCE = new ActiveRenewingFilter();

   public ActiveRenewingFilter() {
      super(1);
   }

   @Override
   public Object c(Object value) {
      SubscriptionStatus status = (SubscriptionStatus) value;
      // True only when the status is both active and auto-renewing; an active subscription that
      // will not renew gives false.
      return status.isActive() && status.isAutoRenewing();
   }
}
