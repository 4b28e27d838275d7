package com.miretra.books.presentation.screens.challenge.paywall;

import java.util.List;

import project.entity.system.PurchaseInfo;

import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FirstSkuMapper extends Lambda implements Function1 {
   public static final FirstSkuMapper INSTANCE = new FirstSkuMapper();

   public FirstSkuMapper() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      List list = (List) value;
      // Keeps only the SKU of the first element; NonEmptyCheck runs ahead of this in the
      // view model.
      return ((PurchaseInfo) CollectionsKt.first(list)).getSku();
   }
}
