package com.miretra.books.presentation.screens.landing.payment_progress.list_goals;

import java.util.Collection;
import java.util.List;

import unnamed.au5;
import unnamed.em1;
import unnamed.pm2;

/**
 * True for a non-empty list. It keeps empty purchase lists away from FirstSkuMapper, which reads
 * one element.
 */
public final class IsNotEmptyPredicate extends pm2 implements em1 {
    public static final IsNotEmptyPredicate INSTANCE = new IsNotEmptyPredicate();

    public IsNotEmptyPredicate() {
        super(1);
    }

    @Override
    public Object c(Object o) {
        Collection collection = (List) o;
        au5.l(collection, "it");
        return !collection.isEmpty();
    }
}
