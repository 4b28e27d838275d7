package com.miretra.books.presentation.screens.landing.payment_price_disc.list_goals;

import java.util.Collection;
import java.util.List;

import unnamed.au5;
import unnamed.em1;
import unnamed.pm2;

/**
 * Returns true only for a non-empty purchase list. The purchase chain applies it ahead of
 * FirstSkuMapper.
 */
final class NonEmptyListPredicate extends pm2 implements em1 {
    public static final NonEmptyListPredicate INSTANCE = new NonEmptyListPredicate();

    public NonEmptyListPredicate() {
        super(1);
    }

    @Override
    public Object c(Object obj) {
        Collection list = (List) obj;
        au5.l(list, "it");
        return Boolean.valueOf(!list.isEmpty());
    }
}
