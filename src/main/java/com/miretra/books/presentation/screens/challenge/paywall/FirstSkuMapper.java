package com.miretra.books.presentation.screens.challenge.paywall;

import java.util.List;

import project.entity.system.PurchaseInfo;

import unnamed.em1;
import unnamed.g80;
import unnamed.pm2;

public final class FirstSkuMapper extends pm2 implements em1 {
   public static final FirstSkuMapper INSTANCE = new FirstSkuMapper();

   public FirstSkuMapper() {
      super(1);
   }

   @Override
   public Object c(Object value) {
      List list = (List) value;
      // Keeps only the SKU of the element g80.p0 returns; NonEmptyCheck runs ahead of this in the
      // view model.
      return ((PurchaseInfo) g80.p0(list)).getSku();
   }
}
