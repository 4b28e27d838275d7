package com.miretra.books.presentation.screens.landing.payment_price_disc.list_goals;

import java.util.List;

import project.entity.system.PurchaseInfo;

import unnamed.au5;
import unnamed.em1;
import unnamed.g80;
import unnamed.pm2;

/**
 * Reads the sku from the PurchaseInfo returned by g80.p0. Empty lists are filtered out before this
 * mapper runs.
 */
final class FirstSkuMapper extends pm2 implements em1 {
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
