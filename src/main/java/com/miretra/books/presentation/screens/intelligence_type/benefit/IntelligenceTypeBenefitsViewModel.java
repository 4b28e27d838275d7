/*
 * Tracks which benefits page is shown and logs an analytics event for every non-null page
 * selection, starting by selecting index 0 while the view model is being built.
 */
package com.miretra.books.presentation.screens.intelligence_type.benefit;

import com.miretra.books.presentation.screens.intelligence_type.IntelligenceTypeHeadwayContext;

import project.presentation.BaseViewModel;

import unnamed.Analytics;
import unnamed.BenefitPageEvent;
import unnamed.LiveValue;

public final class IntelligenceTypeBenefitsViewModel extends BaseViewModel {
    public final Analytics eventBus;
    public final LiveValue<Integer> currentPage;

    public IntelligenceTypeBenefitsViewModel(Analytics eventBus) {
        super(IntelligenceTypeHeadwayContext.INTELLIGENCE_TYPE_BENEFITS);
        this.eventBus = eventBus;
        this.currentPage = new LiveValue<>();
        selectPage(Integer.valueOf(0));
    }

    public final void selectPage(Integer num) {
        if (num != null) {
            int intValue = num.intValue();
            // The event carries a 1-based page number: selecting index 0 logs 1 and index 2 logs
            // 3.
            this.eventBus.log(new BenefitPageEvent(this.headwayContext, intValue + 1));
            update(this.currentPage, num);
        }
    }
}
