/*
 * Keeps nothing but the router for the statement step and, on every resume, routes a
 * JourneyStatementEvent carrying this screen's context.
 */
package com.miretra.books.presentation.screens.landing.journey.statement;

import project.analytics.events.HeadwayContext;
import project.presentation.BaseViewModel;

import unnamed.JourneyStatementEvent;
import unnamed.Router;

public final class JourneyStatementViewModel extends BaseViewModel {

    public final Router router;

    public JourneyStatementViewModel(Router router) {
        super(HeadwayContext.JOURNEY_STATEMENT);
        this.router = router;
    }

    @Override
    public void onResume() {
        router.route(new JourneyStatementEvent(context));
    }

}
