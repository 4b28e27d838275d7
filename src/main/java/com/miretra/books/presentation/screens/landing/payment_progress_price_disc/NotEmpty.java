package com.miretra.books.presentation.screens.landing.payment_progress_price_disc;

import java.util.List;

import unnamed.au5;
import unnamed.em1;
import unnamed.pm2;

/**
 * True for a purchase list with at least one element. It keeps empty lists away from
 * FirstPurchaseSku.
 */
public final class NotEmpty extends pm2 implements em1 {

    public static final NotEmpty INSTANCE = new NotEmpty();

    public NotEmpty() {
        super(1);
    }

    @Override
    public Object c(Object o) {
        List<?> list = (List<?>) o;
        au5.l(list, "it");
        return Boolean.valueOf(!list.isEmpty());
    }
}
