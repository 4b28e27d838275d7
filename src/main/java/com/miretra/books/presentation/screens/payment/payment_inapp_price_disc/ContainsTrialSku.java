package com.miretra.books.presentation.screens.payment.payment_inapp_price_disc;

import java.util.Iterator;
import java.util.List;

import project.billing.entities.Subscription;

import unnamed.au5;
import unnamed.em1;
import unnamed.pm2;

/**
 * Reports whether any subscription in the list has the configured SKU. An empty list gives false,
 * and the scan stops at the first match.
 */
public final class ContainsTrialSku extends pm2 implements em1 {

    public final String sku;

    public ContainsTrialSku(String sku) {
        super(1);
        this.sku = sku;
    }

    @Override
    public Object c(Object obj) {
        List list = (List) obj;
        au5.l(list, "it");
        String str = sku;
        boolean z = false;
        if (!list.isEmpty()) {
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                if (au5.e(((Subscription) it.next()).getSku(), str)) {
                    z = true;
                    break;
                }
            }
        }

        return z;
    }

}
