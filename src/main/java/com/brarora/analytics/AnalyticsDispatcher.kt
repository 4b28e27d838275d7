package com.brarora.analytics

import unnamed.EventSpec

/** Takes analytics events to report them. */
interface AnalyticsDispatcher {
    fun track(event: EventSpec)

    fun dispatch(event: EventSpec) = track(event)
}
