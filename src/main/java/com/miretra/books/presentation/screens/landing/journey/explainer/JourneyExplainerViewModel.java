/*
 * Tags itself with the JOURNEY_EXPLAINER context and, on each resume, sends a ContextEvent
 * carrying that context through the navigator.
 */
package com.miretra.books.presentation.screens.landing.journey.explainer;

import project.analytics.events.HeadwayContext;
import project.presentation.BaseViewModel;

import unnamed.ContextEvent;
import unnamed.JourneyItem;
import unnamed.Navigator;
import unnamed.LiveDataHolder;

public final class JourneyExplainerViewModel extends BaseViewModel {

    public final Navigator navigator;

    public final LiveDataHolder<JourneyItem> journeyItems;

    public JourneyExplainerViewModel(Navigator navigator) {
        super(HeadwayContext.JOURNEY_EXPLAINER);
        this.navigator = navigator;
        this.journeyItems = new LiveDataHolder<>();
    }


    @Override
    public void onResume() {
        // Called on every resume, not just the first, so the same context event is sent again each
        // time.
        navigator.dispatch(new ContextEvent(getHeadwayContext()));
    }
}
