package com.miretra.books.presentation.screens.landing.payment_progress_price_disc;

import java.util.List;

import project.entity.system.PurchaseInfo;

import unnamed.au5;
import unnamed.em1;
import unnamed.g80;
import unnamed.pm2;

/**
 * Maps a purchase list to one purchase's SKU. Here it runs only after NotEmpty, so the list holds
 * at least one purchase.
 */
public final class FirstPurchaseSku extends pm2 implements em1 {

    public static final FirstPurchaseSku INSTANCE = new FirstPurchaseSku();

    public FirstPurchaseSku() {
        super(1);
    }

    @Override
    public Object c(Object o) {
        List list = (List) o;
        au5.l(list, "it");
        return ((PurchaseInfo) g80.p0(list)).getSku();
    }
}
