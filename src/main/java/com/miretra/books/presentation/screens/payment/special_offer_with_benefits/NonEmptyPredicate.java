package com.miretra.books.presentation.screens.payment.special_offer_with_benefits;

import java.util.List;

import unnamed.au5;
import unnamed.em1;
import unnamed.pm2;

public final class NonEmptyPredicate extends pm2 implements em1 {
    public static final NonEmptyPredicate INSTANCE;

    static {
        INSTANCE = new NonEmptyPredicate();
    }

    public NonEmptyPredicate() {
        super(1);
    }

    @Override
    public Object c(Object o) {
        List list = (List) o;
        au5.l(list, "it");
        // XOR with true negates the result. It is true for one or more elements and false for an
        // empty list.
        return list.isEmpty()^true;
    }
}
