/*
 * Final step of the infographics flow: under the INFOGRAPHICS analytics context, the primary
 * action sends CloseInfographics with the inherited context to the navigator. Nothing is stored or
 * observed beyond the navigator.
 */
package com.miretra.books.presentation.screens.payment.infographics_offer.email.congrat;

import project.analytics.events.HeadwayContext;
import project.presentation.BaseViewModel;

import unnamed.CloseInfographics;
import unnamed.Navigator;

public final class InfographicsUpsellCongratViewModel extends BaseViewModel {

    public final Navigator navigator;

    public InfographicsUpsellCongratViewModel(Navigator navigator) {
        super(HeadwayContext.INFOGRAPHICS);
        this.navigator = navigator;
    }

    @Override
    public void onPrimaryAction() {
        this.navigator.navigate(new CloseInfographics(this.context));
    }
}
