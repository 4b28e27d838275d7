package com.miretra.books.presentation.screens.landing.journey.name.congrat

import com.miretra.books.analytics.events.HeadwayContext
import com.miretra.books.entity.system.JourneyData
import com.miretra.books.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.JourneyInfoEvent
import unnamed.StateLiveData

class JourneyNameCongratViewModel(
    val journeyData: JourneyData,
    val analytics: Analytics,
) :
    BaseViewModel(HeadwayContext.JOURNEY_NAME_CONGRAT) {

    val nameLiveData = StateLiveData<String>()

    override fun onResume() {
        // Read on every resume instead of once at construction, so the current journeyData.name is
        // always shown.
        post(
            nameLiveData,
            journeyData.name
        )
        analytics.track(JourneyInfoEvent(context, 2))
    }
}
