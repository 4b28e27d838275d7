package unnamed

typealias EventData = com.google.gson.JsonObject
