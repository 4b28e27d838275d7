package com.miretra.books.presentation.screens.landing.payment_progress;

import java.util.List;

import unnamed.au5;
import unnamed.em1;
import unnamed.pm2;

public final class NonEmptyFilter extends pm2 implements em1 {

    public static final NonEmptyFilter INSTANCE = new NonEmptyFilter();

    public NonEmptyFilter() {
        super(1);
    }

    @Override
    public Object c(Object o) {
        // Passes only non-empty purchase lists. FirstSkuMapper, placed after this filter, relies
        // on that.
        final var it = (List) o;
        au5.l(it, "it");
        final var isEmpty = it.isEmpty();
        return !isEmpty;
    }
}
