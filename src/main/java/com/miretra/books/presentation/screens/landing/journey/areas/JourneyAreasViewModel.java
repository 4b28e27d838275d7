/*
 * Drives the areas step. The constructor copies the list of areas already stored in JourneyData
 * into the areas LiveData, and every resume routes a JourneyAreasEvent tagged with this screen's
 * context.
 */
package com.miretra.books.presentation.screens.landing.journey.areas;

import java.util.List;

import project.analytics.events.HeadwayContext;
import project.entity.system.JourneyData;
import project.presentation.BaseViewModel;

import unnamed.JourneyAreasEvent;
import androidx.lifecycle.MutableLiveData;
import unnamed.Router;

public final class JourneyAreasViewModel extends BaseViewModel {

    public final JourneyData journeyData;
    public final Router router;

    public final MutableLiveData<List<String>> areas;

    public JourneyAreasViewModel(JourneyData journeyData, Router router) {
        super(HeadwayContext.JOURNEY_AREAS);

        this.journeyData = journeyData;
        this.router = router;

        areas = new MutableLiveData<>();

        // This copy happens only once, here; this class never pushes later changes to
        // JourneyData's areas into the LiveData.
        setValue(areas, journeyData.getAreas());
    }

    @Override
    public void onResume() {
        router.route(new JourneyAreasEvent(context));
    }

}
