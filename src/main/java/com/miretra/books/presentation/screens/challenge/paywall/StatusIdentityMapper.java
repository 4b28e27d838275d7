package com.miretra.books.presentation.screens.challenge.paywall;

import project.entity.user.SubscriptionStatus;

import unnamed.StatusHelper;
import unnamed.em1;
import unnamed.pm2;

public final class StatusIdentityMapper extends pm2 implements em1 {
   public static final StatusIdentityMapper INSTANCE = new StatusIdentityMapper();

   public StatusIdentityMapper() {
      super(1);
   }

   @Override
   public Object c(Object value) {
      SubscriptionStatus status = (SubscriptionStatus) value;
      // The same status is passed as both subject and value, so the result depends entirely on
      // StatusHelper.select.
      return StatusHelper.select(status, "it", status);
   }
}
