/*
 * Holds the shared JourneyData and router for the book step of the journey flow; its only
 * behaviour is sending a JourneyBookEvent with the screen's context each time the screen resumes.
 */
package com.miretra.books.presentation.screens.landing.journey.book;

import project.analytics.events.HeadwayContext;
import project.entity.system.JourneyData;
import project.presentation.BaseViewModel;

import unnamed.JourneyBookEvent;
import unnamed.Router;

public final class JourneyBookViewModel extends BaseViewModel {

    public final JourneyData journeyData;
    public final Router router;

    public JourneyBookViewModel(JourneyData journeyData, Router router) {
        super(HeadwayContext.JOURNEY_BOOK);
        this.journeyData = journeyData;
        this.router = router;
    }

    @Override
    public void onResume() {
        router.route(new JourneyBookEvent(context));
    }

}
