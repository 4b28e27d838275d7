package com.miretra.books.presentation.screens.landing.payment_progress;

import java.util.List;

import project.entity.system.PurchaseInfo;

import unnamed.au5;
import unnamed.em1;
import unnamed.g80;
import unnamed.pm2;

/**
 * Reduces a purchase list to one SKU. It sits after NonEmptyFilter, so the list has at least one
 * entry.
 */
public final class FirstSkuMapper extends pm2 implements em1 {

    public static final FirstSkuMapper INSTANCE = new FirstSkuMapper();

    public FirstSkuMapper() {
        super(1);
    }

    @Override
    public Object c(Object o) {
        final var it = (List<PurchaseInfo>) o;
        au5.l(it, "it");
        final var p = (PurchaseInfo) g80.p0(it);
        return p.getSku();
    }
}
