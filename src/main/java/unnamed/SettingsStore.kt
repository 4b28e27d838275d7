package unnamed

import android.content.Context

/** The app's settings that screens set once, kept across launches. */
class SettingsStore(context: Context) {

    private val prefs = context.applicationContext.getSharedPreferences("settings", Context.MODE_PRIVATE)

    /** Keeps whether the user has seen the payment landing. */
    fun setLandingShown(shown: Boolean) {
        prefs.edit().putBoolean(KEY_LANDING_SHOWN, shown).apply()
    }

    private companion object {
        const val KEY_LANDING_SHOWN = "landing_shown"
    }
}
