/*
 * Maps a list of PurchaseInfo to the SKU string of its first element via CollectionUtils.first.
 * The payment guide drops empty lists before this runs, so a first element exists there.
 */
package com.miretra.books.presentation.screens.payment.payment_inapp_guide;

import java.util.List;

import project.entity.system.PurchaseInfo;

import unnamed.CollectionUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FirstSkuExtractor extends Lambda implements Function1 {
   public static final FirstSkuExtractor INSTANCE = new FirstSkuExtractor();

   public FirstSkuExtractor() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      List it = (List) o;
      return ((PurchaseInfo)CollectionUtils.first(it)).getSku();
   }
}
