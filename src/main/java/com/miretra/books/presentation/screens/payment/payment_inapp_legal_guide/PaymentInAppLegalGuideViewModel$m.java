package com.miretra.books.presentation.screens.payment.payment_inapp_legal_guide;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import unnamed.Checks;
import kotlin.jvm.internal.Lambda;

public final class PaymentInAppLegalGuideViewModel$m extends Lambda implements Function1 {
    public static final PaymentInAppLegalGuideViewModel$m INSTANCE = new PaymentInAppLegalGuideViewModel$m();

    public PaymentInAppLegalGuideViewModel$m() {
        super(1);
    }

    /**
     * Rejects empty purchase lists so that FirstPurchaseSku never takes the first element of an empty list. A
     * null list is refused.
     */
    public final boolean hasItems(Collection<?> collection) {
        Checks.notNullParameter(collection, "it");
        return !collection.isEmpty();
    }

    @Override
    public Object invoke(Object obj) {
        return Boolean.valueOf(hasItems((List) obj));
    }
}
