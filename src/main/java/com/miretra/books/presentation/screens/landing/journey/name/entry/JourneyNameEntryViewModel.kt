/*
 * Prefills a name entry step. The signed-in user's display name wins, the name saved in the shared
 * JourneyData is the fallback, and each resume tracks a screen event.
 */
package com.miretra.books.presentation.screens.landing.journey.name.entry

import project.analytics.events.HeadwayContext
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.AuthManager as AuthService
import unnamed.ScreenEvent as JourneyInputEvent
import unnamed.LiveDataHolder as StateLiveData

class JourneyNameEntryViewModel(
    authService: AuthService,
    val journeyData: JourneyData,
    val analytics: Analytics,
) :
    BaseViewModel(HeadwayContext.JOURNEY_NAME_ENTRY) {

    val nameLiveData = StateLiveData<String>()

    init {
        val userName = authService.auth().currentUser?.displayName.orEmpty()
        // A missing user or a null display name becomes an empty string, which ifEmpty replaces
        // with the stored name.
        nameLiveData.value = userName.ifEmpty { journeyData.name }
    }

    override fun onResume() {
        analytics.track(JourneyInputEvent(headwayContext, 3))
    }
}
