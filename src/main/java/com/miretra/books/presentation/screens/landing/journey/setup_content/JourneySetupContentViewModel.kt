/*
 * View model for a two-step screen whose step LiveDataHolder starts at SETUP, with a delay picked
 * at random once per instance, and which tracks a screen event with value 4 on every resume.
 */
package com.miretra.books.presentation.screens.landing.journey.setup_content

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

import unnamed.LiveDataHolder
import unnamed.ScreenEvent
import unnamed.Analytics

class JourneySetupContentViewModel(private val analytics: Analytics) :
    BaseViewModel(HeadwayContext.JOURNEY_SETUP) {

    enum class Step {
        SETUP,
        CONTENT
    }

    val step = LiveDataHolder<Step>()
    /**
     * The upper bound of nextLong is exclusive, so the delay is 300 to 399.
     */
    val delay = kotlin.random.Random.nextLong(300, 400)

    init {
        step.value = Step.SETUP
    }

    override fun onResume() {
        analytics.track(ScreenEvent(headwayContext, 4))
    }
}
