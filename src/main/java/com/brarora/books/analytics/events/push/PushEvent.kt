package com.brarora.books.analytics.events.push

import unnamed.EventSpec

/** The daily morning event that the analytics clients answer with a push to the user. */
class PushEvent : EventSpec {
    override fun getName(): String = "push"
}
