package unnamed

/** A JSON object as the Amplitude webview and embedded events hold their data. */
typealias pi6 = com.google.gson.JsonObject

typealias EventData = com.google.gson.JsonObject
