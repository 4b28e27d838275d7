package com.amplitude.android.internal.embedded

import com.google.gson.JsonObject

class EmbeddedEvent {
    /**
     * Starts at -1 until a type is assigned; data starts as an empty JsonObject.
     */
    var type: Int = -1
    var timestamp: Long = 0
    var data: JsonObject = JsonObject()
}
