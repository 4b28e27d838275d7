package com.miretra.books.presentation.screens.challenge.paywall;

import java.util.Collection;
import java.util.List;

import unnamed.em1;
import unnamed.pm2;

public final class NonEmptyCheck extends pm2 implements em1 {
   public static final NonEmptyCheck INSTANCE = new NonEmptyCheck();

   public NonEmptyCheck() {
      super(1);
   }

   @Override
   public Object c(Object value) {
      // True for any list with at least one element. Because of the cast, a collection that is not
      // a List throws ClassCastException.
      Collection collection = (List) value;
      return !collection.isEmpty();
   }
}
