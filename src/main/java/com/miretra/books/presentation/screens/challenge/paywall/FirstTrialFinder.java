package com.miretra.books.presentation.screens.challenge.paywall;

import java.util.List;
import java.util.NoSuchElementException;

import project.billing.entities.Subscription;

import unnamed.em1;
import unnamed.pm2;

public final class FirstTrialFinder extends pm2 implements em1 {
   public static final FirstTrialFinder INSTANCE = new FirstTrialFinder();

   public FirstTrialFinder() {
      super(1);
   }

   @Override
   public Object c(Object value) {
      // Returns the first trial subscription in list order. With no trial, including an empty
      // list, it throws NoSuchElementException, so callers need to check first.
      List<Subscription> subscriptions = (List<Subscription>) value;
      for (Subscription subscription : subscriptions) {
         if (subscription.getTrial()) {
            return subscription;
         }
      }
      throw new NoSuchElementException("Collection contains no element matching the predicate.");
   }
}
