/*
 * Drives the gender step. The constructor shows a gender already stored in JourneyData, and
 * updateGender writes a new pick to the LiveData and JourneyData together so both agree. Each
 * resume routes a JourneyGenderEvent.
 */
package com.miretra.books.presentation.screens.landing.journey.gender;

import project.analytics.events.HeadwayContext;
import project.entity.system.JourneyData;
import project.presentation.BaseViewModel;

import unnamed.JourneyGenderEvent;
import androidx.lifecycle.MutableLiveData;
import unnamed.Router;

public final class JourneyGenderViewModel extends BaseViewModel {

    public final JourneyData journeyData;
    public final Router router;

    public final MutableLiveData<JourneyData.Gender> gender;

    public JourneyGenderViewModel(JourneyData journeyData, Router router) {
        super(HeadwayContext.JOURNEY_GENDER);

        this.journeyData = journeyData;
        this.router = router;

        gender = new MutableLiveData<>();
        // When JourneyData has no gender, the LiveData stays unset instead of holding null, so
        // observers get no initial value.
        final JourneyData.Gender data = journeyData.getGender();
        if (data != null) {
            setValue(gender, data);
        }
    }

    @Override
    public void onResume() {
        router.route(new JourneyGenderEvent(context));
    }

    public final void updateGender(JourneyData.Gender gender) {
        setValue(this.gender, gender);
        journeyData.setGender(gender);
    }

}
