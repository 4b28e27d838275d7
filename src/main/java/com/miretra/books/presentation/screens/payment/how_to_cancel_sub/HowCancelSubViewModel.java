/*
 * Backs a payment screen that has no state of its own: under the PAYMENT_HOW_CANCEL_SUB analytics
 * context, its primary action sends OpenHowCancelSub, carrying the inherited context, to the
 * navigator.
 */
package com.miretra.books.presentation.screens.payment.how_to_cancel_sub;

import project.analytics.events.HeadwayContext;
import project.presentation.BaseViewModel;

import unnamed.Navigator;
import unnamed.OpenHowCancelSub;

public final class HowCancelSubViewModel extends BaseViewModel {

    public final Navigator navigator;

    public HowCancelSubViewModel(Navigator navigator) {
        super(HeadwayContext.PAYMENT_HOW_CANCEL_SUB);
        this.navigator = navigator;
    }

    @Override
    public void onPrimaryAction() {
        navigator.navigate(new OpenHowCancelSub(context));
    }
}
