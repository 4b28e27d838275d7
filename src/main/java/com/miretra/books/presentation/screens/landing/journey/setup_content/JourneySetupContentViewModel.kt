package com.miretra.books.presentation.screens.landing.journey.setup_content

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

import unnamed.er3
import unnamed.i65
import unnamed.oh
import unnamed.v6

class JourneySetupContentViewModel(private val analytics: v6) :
    BaseViewModel(HeadwayContext.JOURNEY_SETUP) {

    /**
     * SETUP is declared first and is also the starting step.
     */
    enum class Step {
        SETUP,
        CONTENT
    }

    val step = i65<Step>()
    val delay = er3.B.d(300, 400)

    init {
        // Every new instance starts at SETUP, whatever step was shown before.
        r(step, Step.SETUP)
    }

    override fun onResume() {
        analytics.a(oh(G, 4))
    }
}
