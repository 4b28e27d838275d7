/*
 * Holds only the router for the social-proof step and routes a JourneySocialProofEvent with this
 * screen's context whenever it resumes; it reads and writes no journey data.
 */
package com.miretra.books.presentation.screens.landing.journey.social_proof;

import project.analytics.events.HeadwayContext;
import project.presentation.BaseViewModel;

import unnamed.JourneySocialProofEvent;
import unnamed.Router;

public final class JourneySocialProofViewModel extends BaseViewModel {

    public final Router router;

    public JourneySocialProofViewModel(Router router) {
        super(HeadwayContext.JOURNEY_SOCIAL_PROOF);
        this.router = router;
    }

    @Override
    public void onResume() {
        router.route(new JourneySocialProofEvent(context));
    }

}
