/*
 * Drives the attraction-channel step. The constructor fills three LiveData values: the
 * fixed-content feature flag, the full set of Channel constants as a list, and the channels
 * already stored in JourneyData. Observers therefore get both the options and the earlier
 * selection. Each resume routes a JourneyAttractionChannelEvent.
 */
package com.miretra.books.presentation.screens.landing.journey.channels;

import java.util.List;

import project.analytics.events.HeadwayContext;
import project.entity.system.JourneyData;
import project.presentation.BaseViewModel;

import unnamed.ConfigProvider;
import unnamed.JourneyAttractionChannelEvent;
import unnamed.ListUtils;
import androidx.lifecycle.MutableLiveData;
import unnamed.Router;

public final class JourneyAttractionChannelViewModel extends BaseViewModel {

    public final JourneyData journeyData;
    public final Router router;

    public final MutableLiveData<Boolean> fixedContentEnabled;

    public final MutableLiveData<List<JourneyData.Channel>> allChannels;
    public final MutableLiveData<List<JourneyData.Channel>> selectedChannels;

    public JourneyAttractionChannelViewModel(JourneyData journeyData, Router router, ConfigProvider configProvider) {
        super(HeadwayContext.JOURNEY_CHANNEL);

        this.journeyData = journeyData;
        this.router = router;
        fixedContentEnabled = new MutableLiveData<>();
        allChannels = new MutableLiveData<>();
        selectedChannels = new MutableLiveData<>();

        setValue(fixedContentEnabled, configProvider.getFeatures().getShowFixedContent());
        // The list is built from values(), so it follows the declaration order of
        // JourneyData.Channel and picks up any constant added there without changes here.
        setValue(allChannels, ListUtils.toList(JourneyData.Channel.values()));
        setValue(selectedChannels, journeyData.getChannels());
    }

    @Override
    public void onResume() {
        router.route(new JourneyAttractionChannelEvent(context));
    }
}
