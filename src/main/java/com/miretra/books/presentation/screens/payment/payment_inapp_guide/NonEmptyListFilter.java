/*
 * Predicate returning a boxed Boolean that is true when the list has at least one element. The
 * payment guide uses it to skip empty purchase lists before reading a SKU.
 */
package com.miretra.books.presentation.screens.payment.payment_inapp_guide;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NonEmptyListFilter extends Lambda implements Function1 {
   public static final NonEmptyListFilter INSTANCE = new NonEmptyListFilter();

   public NonEmptyListFilter() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      Collection it = (List) o;
      return !it.isEmpty();
   }
}
