/*
 * Shows the name stored in the shared JourneyData on a congratulation step. Each resume reads that
 * name into a live value again, so an edit made on an earlier step appears, and then tracks a
 * screen event.
 */
package com.miretra.books.presentation.screens.landing.journey.name.congrat

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.ScreenEvent as JourneyInfoEvent
import unnamed.LiveDataHolder as StateLiveData

class JourneyNameCongratViewModel(
    val journeyData: JourneyData,
    val analytics: Analytics,
) :
    BaseViewModel(HeadwayContext.JOURNEY_NAME_CONGRAT) {

    val nameLiveData = StateLiveData<String>()

    override fun onResume() {
        nameLiveData.value = journeyData.name
        analytics.track(JourneyInfoEvent(headwayContext, 2))
    }
}
