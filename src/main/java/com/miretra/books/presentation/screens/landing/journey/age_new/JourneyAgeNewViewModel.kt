package com.miretra.books.presentation.screens.landing.journey.age_new

import com.miretra.books.analytics.events.HeadwayContext
import com.miretra.books.entity.system.JourneyData
import com.miretra.books.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.JourneyInputEvent
import unnamed.StateLiveData

/**
 * Restores an earlier age choice from the shared JourneyData; updateAge writes each new choice
 * back to it.
 */
class JourneyAgeNewViewModel(
    val journeyData: JourneyData,
    val analytics: Analytics,
) :
    BaseViewModel(HeadwayContext.JOURNEY_AGE) {

    val ageLiveData = StateLiveData<JourneyData.Age>()

    init {
        // With no stored age, nothing is posted and the LiveData stays empty.
        journeyData.age?.let {
            post(
                ageLiveData,
                it
            )
        }
    }

    override fun onResume() {
        analytics.track(JourneyInputEvent(context, 2))
    }

    fun updateAge(age: JourneyData.Age) {
        post(
            ageLiveData,
            age
        )
        journeyData.age = age
    }
}
