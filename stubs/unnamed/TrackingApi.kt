// Stand-in for the marketing messaging client that the confirm-infographic screen reports to (its
// server can't be had here): it keeps the email it is given and is never initialized, as no key
// for it is set, so no event is sent.
package unnamed

import org.json.JSONObject

class TrackingApi private constructor() {
    var email: String? = null
        private set

    val apiClient = ApiClient()

    fun setEmail(email: String) {
        this.email = email
    }

    fun isInitialized() = false

    inner class ApiClient {
        fun addUserToJson(json: JSONObject) {
            json.put("email", email)
        }

        @Suppress("UNUSED_PARAMETER")
        fun sendPostRequest(path: String, json: JSONObject) = Unit
    }

    companion object {
        val instance = TrackingApi()
    }
}

object ApiLogger {
    fun logMethodCall() = Unit
}
