package com.miretra.books.presentation.screens.payment.payment_inapp_price_disc;

import java.util.Iterator;
import java.util.List;

import project.billing.entities.Subscription;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reports whether any subscription has the discount SKU. An empty list gives false, and the scan
 * stops at the first match.
 */
public final class ContainsDiscountSku extends Lambda implements Function1 {
    public final String sku;

    @Override
    public Object invoke(Object obj) {
        boolean z;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        String str = this.sku;
        boolean z2 = false;
        if (!list.isEmpty()) {
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    z = false;
                    break;
                }
                if (Intrinsics.areEqual(((Subscription) it.next()).getSku(), str)) {
                    z = true;
                    break;
                }
            }
            // z2 is set only from a completed scan, so the empty-list path keeps false.
            if (z) {
                z2 = true;
            }
        }
        return Boolean.valueOf(z2);
    }

    public ContainsDiscountSku(String sku) {
        super(1);
        this.sku = sku;
    }
}
