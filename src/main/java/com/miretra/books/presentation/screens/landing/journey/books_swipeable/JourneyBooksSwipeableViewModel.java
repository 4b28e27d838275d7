/*
 * Keeps only the RemoteConfig it is given for the swipeable books step. It does not override
 * onResume, so, unlike its sibling screens, it routes no event of its own on resume.
 */
package com.miretra.books.presentation.screens.landing.journey.books_swipeable;

import project.analytics.events.HeadwayContext;
import project.entity.system.JourneyData;
import project.presentation.BaseViewModel;

import unnamed.RemoteConfig;
import unnamed.Router;

public final class JourneyBooksSwipeableViewModel extends BaseViewModel {

    public final RemoteConfig configProvider;

    public JourneyBooksSwipeableViewModel(JourneyData journeyData, Router router, RemoteConfig configProvider) {
        super(HeadwayContext.JOURNEY_BOOKS_SWIPEABLE);
        this.configProvider = configProvider;
    }
}
