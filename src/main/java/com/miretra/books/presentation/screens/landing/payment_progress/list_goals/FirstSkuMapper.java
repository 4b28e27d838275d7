package com.miretra.books.presentation.screens.landing.payment_progress.list_goals;

import java.util.List;

import project.entity.system.PurchaseInfo;

import unnamed.au5;
import unnamed.em1;
import unnamed.g80;
import unnamed.pm2;

/**
 * Maps a purchase list to one purchase's sku via g80.p0. The purchase stream drops empty lists
 * before this runs.
 */
public final class FirstSkuMapper extends pm2 implements em1 {
    public static final FirstSkuMapper INSTANCE = new FirstSkuMapper();

    public FirstSkuMapper() {
        super(1);
    }

    @Override
    public Object c(Object o) {
        List list = (List) o;
        au5.l(list, "it");
        return ((PurchaseInfo) g80.p0(list)).getSku();
    }
}
