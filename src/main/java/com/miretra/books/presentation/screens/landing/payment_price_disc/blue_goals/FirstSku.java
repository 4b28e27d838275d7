/*
 * Maps a list of PurchaseInfo to the SKU of its first element. Its shared INSTANCE runs after the
 * NotEmpty filter in the view model's purchase stream.
 */
package com.miretra.books.presentation.screens.landing.payment_price_disc.blue_goals;

import java.util.List;

import project.entity.system.PurchaseInfo;

import unnamed.Checks;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;
import unnamed.Checks;
import kotlin.jvm.functions.Function1;

public final class FirstSku extends Lambda implements Function1 {
  public static final FirstSku INSTANCE = new FirstSku();

  public FirstSku() {
    super(1);
  }

  @Override
  public Object invoke(Object value) {
    List purchases = (List) value;
    Checks.checkNotNullParameter(purchases, "it");
    // CollectionsKt.first throws NoSuchElementException on an empty list.
    return ((PurchaseInfo) CollectionsKt.first(purchases)).getSku();
  }
}
