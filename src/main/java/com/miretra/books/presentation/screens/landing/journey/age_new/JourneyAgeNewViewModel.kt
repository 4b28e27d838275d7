/*
 * Keeps the journey's age choice in a live value seeded from the shared JourneyData, and tracks a
 * screen event each time the screen resumes.
 */
package com.miretra.books.presentation.screens.landing.journey.age_new

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.ScreenEvent as JourneyInputEvent
import unnamed.LiveDataHolder as StateLiveData

class JourneyAgeNewViewModel(
    val journeyData: JourneyData,
    val analytics: Analytics,
) :
    BaseViewModel(HeadwayContext.JOURNEY_AGE) {

    val ageLiveData = StateLiveData<JourneyData.Age>()

    /**
     * When no age is stored, the live value stays unset, so observers get nothing until updateAge
     * is called.
     */
    init {
        journeyData.age?.let {
            ageLiveData.value = it
        }
    }

    override fun onResume() {
        analytics.track(JourneyInputEvent(headwayContext, 2))
    }

    fun updateAge(age: JourneyData.Age) {
        ageLiveData.value = age
        journeyData.age = age
    }
}
