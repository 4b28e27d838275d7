package com.miretra.books.presentation.screens.payment.payment_inapp_price_disc;

import java.util.List;

import unnamed.au5;
import unnamed.em1;
import unnamed.pm2;

/**
 * Predicate on purchase lists: true only when the list has at least one element.
 */
public final class NonEmptyListCheck extends pm2 implements em1 {
    public static final NonEmptyListCheck INSTANCE = new NonEmptyListCheck();

    public NonEmptyListCheck() {
        super(1);
    }

    @Override
    public Object c(Object obj) {
        List list = (List) obj;
        au5.l(list, "it");
        return !list.isEmpty();
    }
}
