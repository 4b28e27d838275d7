/*
 * Drives the explain-summary step, which holds no journey data; its only behaviour is routing a
 * JourneyExplainSummaryEvent with this screen's context whenever the screen resumes.
 */
package com.miretra.books.presentation.screens.landing.journey.explain_summary;

import project.analytics.events.HeadwayContext;
import project.presentation.BaseViewModel;

import unnamed.JourneyExplainSummaryEvent;
import unnamed.Router;

public final class JourneyExplainSummaryViewModel extends BaseViewModel {

    public final Router router;

    public JourneyExplainSummaryViewModel(Router router) {
        super(HeadwayContext.JOURNEY_EXPLAIN_SUMMARY);
        this.router = router;
    }

    @Override
    public void onResume() {
        router.route(new JourneyExplainSummaryEvent(context));
    }

}
