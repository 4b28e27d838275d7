/*
 * Converts a purchases list into display items through ChallengeItems.toItems; the shared INSTANCE
 * is the mapping step for the payment view model's purchases stream.
 */
package com.miretra.books.presentation.screens.intelligence_type.payment;

import java.util.List;

import unnamed.ChallengeItems;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class PurchaseListMapper extends Lambda implements Function1 {
    public static final PurchaseListMapper INSTANCE = new PurchaseListMapper();

    public PurchaseListMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        List list = (List) o;
        return ChallengeItems.toItems(list);
    }
}
