package com.brarora.books.analytics.events

import unnamed.EventSpec

object AnalyticsEvents {

    private class Event(private val name: String, private val properties: Map<String, Any>) : EventSpec {
        override fun getName(): String = name

        override fun getProperties(): Map<String, Any> = properties
    }

    /** A push message received: its type and id, its extras, and whether images are shown. */
    @JvmStatic
    fun push(type: String, id: String, extras: Map<String, String>, imageEnabled: Boolean): EventSpec =
        Event("push_received", extras + mapOf("type" to type, "id" to id, "image_enabled" to imageEnabled))
}
