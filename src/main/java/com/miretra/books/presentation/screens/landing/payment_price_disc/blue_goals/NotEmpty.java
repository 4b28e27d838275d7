/*
 * Predicate that is true for a list holding at least one element. The view model's purchase stream
 * uses its INSTANCE to skip empty emissions.
 */
package com.miretra.books.presentation.screens.landing.payment_price_disc.blue_goals;

import java.util.List;

import unnamed.Checks;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class NotEmpty extends Lambda implements Function1 {
  public static final NotEmpty INSTANCE = new NotEmpty();

  public NotEmpty() {
    super(1);
  }

  @Override
  public Object invoke(Object value) {
    List list = (List) value;
    Checks.checkNotNullParameter(list, "it");
    // XOR with true negates isEmpty(), so [] gives false and [x] gives true.
    return list.isEmpty() ^ true;
  }
}
