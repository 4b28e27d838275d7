package com.miretra.books.presentation.screens.payment.special_offer_with_benefits;

import java.util.List;

import project.entity.system.PurchaseInfo;

import unnamed.au5;
import unnamed.em1;
import unnamed.g80;
import unnamed.pm2;

public final class FirstSkuMapper extends pm2 implements em1 {
    public static final FirstSkuMapper INSTANCE;

    static {
        INSTANCE = new FirstSkuMapper();
    }

    public FirstSkuMapper() {
        super(1);
    }

    @Override
    public Object c(Object o) {
        List list = (List) o;
        au5.l(list, "it");
        // The offer view model applies NonEmptyPredicate before this, so the list here holds at
        // least one entry. Each element is cast to PurchaseInfo.
        return ((PurchaseInfo)g80.p0(list)).getSku();
    }
}
