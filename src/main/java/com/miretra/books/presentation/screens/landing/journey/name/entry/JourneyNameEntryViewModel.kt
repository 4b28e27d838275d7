package com.miretra.books.presentation.screens.landing.journey.name.entry

import com.miretra.books.analytics.events.HeadwayContext
import com.miretra.books.entity.system.JourneyData
import com.miretra.books.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.AuthService
import unnamed.JourneyInputEvent
import unnamed.StateLiveData

class JourneyNameEntryViewModel(
    authService: AuthService,
    val journeyData: JourneyData,
    val analytics: Analytics,
) :
    BaseViewModel(HeadwayContext.JOURNEY_NAME_ENTRY) {

    val nameLiveData = StateLiveData<String>()

    init {
        // A non-empty name from authService wins; only an empty one falls back to
        // journeyData.name.
        val userName = authService.getUserName()
        post(
            nameLiveData,
            userName.ifEmpty { journeyData.name }
        )
    }

    override fun onResume() {
        analytics.track(JourneyInputEvent(context, 3))
    }
}
