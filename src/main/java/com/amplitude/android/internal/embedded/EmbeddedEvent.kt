package com.amplitude.android.internal.embedded

import unnamed.EventData

class EmbeddedEvent {
    /**
     * Starts at -1 until a type is assigned; data starts as an empty EventData.
     */
    var type: Int = -1
    var timestamp: Long = 0
    var data: EventData = EventData()
}
