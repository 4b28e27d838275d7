/*
 * Drives the age step of the journey flow. The constructor loads the show-fixed-content feature
 * flag and any age already stored in the shared JourneyData into LiveData. updateAge writes a new
 * choice to both the LiveData and JourneyData, so the two stay in step. Each resume sends a
 * JourneyAgeEvent through the router.
 */
package com.miretra.books.presentation.screens.landing.journey.age;

import project.analytics.events.HeadwayContext;
import project.entity.system.JourneyData;
import project.presentation.BaseViewModel;

import unnamed.ConfigProvider;
import unnamed.JourneyAgeEvent;
import androidx.lifecycle.MutableLiveData;
import unnamed.Router;

public final class JourneyAgeViewModel extends BaseViewModel {

    public final JourneyData journeyData;
    public final Router router;

    public final MutableLiveData<Boolean> fixedContentEnabled;
    public final MutableLiveData<JourneyData.Age> age;

    public JourneyAgeViewModel(JourneyData journeyData, Router router, ConfigProvider configProvider) {
        super(HeadwayContext.JOURNEY_AGE);

        this.journeyData = journeyData;
        this.router = router;
        fixedContentEnabled = new MutableLiveData<>();
        age = new MutableLiveData<>();

        setValue(fixedContentEnabled, configProvider.getFeatures().getShowFixedContent());

        // When nothing has been stored yet, age is left without a value, so observers get no
        // preselected age instead of a null.
        final JourneyData.Age data = journeyData.getAge();
        if (data != null) {
            setValue(age, data);
        }
    }

    @Override
    public void onResume() {
        router.route(new JourneyAgeEvent(context));
    }

    public final void updateAge(JourneyData.Age age) {
        setValue(this.age, age);
        journeyData.setAge(age);
    }

}
