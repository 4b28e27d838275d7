package unnamed

import android.content.Context

/** Whether the infographics gift was claimed: the confirm screen submits it when it opens. */
class InfographicStore(context: Context) {
    private val prefs = context.getSharedPreferences("infographic_gift", Context.MODE_PRIVATE)

    fun isActive() = prefs.getBoolean("submitted", false)

    fun submit() = prefs.edit().putBoolean("submitted", true).apply()
}
