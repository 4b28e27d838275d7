/*
 * Tells whether a private SharedPreferences file holds a stored value, but only after the callback
 * accepts the given object; the file opens lazily on the first check.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

class PrefsValueChecker(
    private val context: Context,
    private val prefsName: String,
    keys: Set<String>,
    val callback: ConverterStep,
    val valueHandler: PrefsValueHandler,
) {
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    /**
     * Identity match with PrefsKeys.ALL becomes null, meaning any stored entry counts.
     */
    private val keys: MutableSet<String>? = if (keys === PrefsKeys.ALL) null else keys.toMutableSet()

    suspend fun hasStoredValue(
        dataStoreApi: Any
    ): Boolean {
        if (!callback.invoke(dataStoreApi)) {
            return false
        }

        val localKeys = keys
        val localPrefs = prefs

        return if (localKeys == null) {
            localPrefs.all.isNotEmpty()
        } else {
            // An empty key set always yields false.
            localKeys.isNotEmpty() && localKeys.any(localPrefs::contains)
        }
    }
}
