package com.miretra.books.presentation.screens.payment.payment_inapp_price_disc;

import java.util.List;

import project.entity.system.PurchaseInfo;

import unnamed.au5;
import unnamed.em1;
import unnamed.g80;
import unnamed.pm2;

/**
 * Returns the SKU of the PurchaseInfo that g80.p0 selects. The ViewModel places NonEmptyListCheck
 * ahead of this mapper.
 */
public final class FirstSkuMapper extends pm2 implements em1 {
    public static final FirstSkuMapper INSTANCE = new FirstSkuMapper();

    public FirstSkuMapper() {
        super(1);
    }

    @Override
    public Object c(Object obj) {
        List list = (List) obj;
        au5.l(list, "it");
        return ((PurchaseInfo) g80.p0(list)).getSku();
    }
}
