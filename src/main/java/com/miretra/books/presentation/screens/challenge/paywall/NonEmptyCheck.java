/*
 * Predicate that is true for any list with at least one element; the view model uses it so
 * FirstSkuMapper never gets an empty purchase list.
 */
package com.miretra.books.presentation.screens.challenge.paywall;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NonEmptyCheck extends Lambda implements Function1 {
   public static final NonEmptyCheck INSTANCE = new NonEmptyCheck();

   public NonEmptyCheck() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      return !((List) value).isEmpty();
   }
}
