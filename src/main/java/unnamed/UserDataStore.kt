/*
 * Singleton that loads two string maps once from the app's default shared preferences, normalizes
 * user-data values by type, and filters the session data down to keys that registered event
 * listeners name. Every public call first checks whether CrashReporter lists this object. If it
 * does, the call does nothing and returns null where it returns a value. Any throwable is reported
 * there instead of escaping.
 */
package unnamed

import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Patterns
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

object UserDataStore {
    private const val SHARED_PREFS_NAME = "com.facebook.appevents.UserDataStore.userData"
    private const val INTERNAL_USER_DATA_KEY = "com.facebook.appevents.UserDataStore.internalUserData"
    lateinit var sharedPreferences: SharedPreferences
    val initialized = AtomicBoolean(false)
    val userData = ConcurrentHashMap<String, String>()
    val internalUserData = ConcurrentHashMap<String, String>()
    /**
     * Synchronized so that two first calls cannot both load. initialized is set only after both
     * maps load, so a failure leaves it false and a later call tries again.
     */
    @Synchronized
    fun initStore() {
        if (CrashReporter.crashingObjects.contains(this)) {
            return
        }
        try {
            if (initialized.get()) {
                return
            }
            val preferences = PreferenceManager.getDefaultSharedPreferences(SdkContext.getApplicationContext())
            sharedPreferences = preferences
            val savedData = preferences.getString(SHARED_PREFS_NAME, "") ?: ""
            val savedInternalData = sharedPreferences.getString(INTERNAL_USER_DATA_KEY, "") ?: ""
            // putAll merges into the maps, keeping entries added earlier unless a saved key
            // replaces them.
            userData.putAll(Utils.parseStringMap(savedData))
            internalUserData.putAll(Utils.parseStringMap(savedInternalData))
            initialized.set(true)
        } catch (t: Throwable) {
            CrashReporter.reportError(this, t)
        }
    }

    fun normalizeValue(type: String?, value: String): String? {
        if (CrashReporter.crashingObjects.contains(this)) {
            return null
        }
        return try {
            // Trimming drops every character up to the space, control characters included, and the
            // result is then lowercased with the default locale.
            val lowerCaseTrimmedValue = value.trim { it <= ' ' }.lowercase(Locale.getDefault())
            when (type) {
                "em" -> if (Patterns.EMAIL_ADDRESS.matcher(lowerCaseTrimmedValue)
                        .matches()
                ) lowerCaseTrimmedValue else ""
                "ph" -> Regex("[^0-9]").replace(lowerCaseTrimmedValue, "")
                "ge" -> {
                    val cleanedValue =
                        if (lowerCaseTrimmedValue.isNotEmpty()) lowerCaseTrimmedValue.substring(
                            0,
                            1
                        ) else ""
                    if (cleanedValue != "f" && cleanedValue != "m") "" else cleanedValue
                }
                else -> lowerCaseTrimmedValue
            }
        } catch (t: Throwable) {
            CrashReporter.reportError(this, t)
            null
        }
    }

    fun getMatchedUserData(): HashMap<String, String?>? {
        val currentSessionUserData = internalUserData
        if (CrashReporter.crashingObjects.contains(this)) {
            return null
        }
        return try {
            val matchedUserData = HashMap<String, String?>()
            val eventListeners = LogEvent.getListeners()
            val eventNames = HashSet<String>()
            for (listener in eventListeners) {
                eventNames.add(listener.getEventName())
            }
            // Only entries whose key equals some listener's event name are copied; with no
            // listeners the result is an empty map.
            for (key in currentSessionUserData.keys) {
                if (eventNames.contains(key)) {
                    matchedUserData[key] = currentSessionUserData[key]
                }
            }
            matchedUserData
        } catch (t: Throwable) {
            CrashReporter.reportError(this, t)
            null
        }
    }
}
