package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import androidx.datastore.preferences.core.Preferences as StoredPreferences

/** One store a process, as DataStore requires for a file. */
private val Context.preferencesStore: DataStore<StoredPreferences> by preferencesDataStore("preferences")

/**
 * The app's flags and times kept across launches. Writes run in the application scope, so a
 * screen that closes right after a write does not cancel it.
 */
class Preferences(context: Context, private val appScope: AppScopeProvider) {

    val store: DataStore<StoredPreferences> = context.applicationContext.preferencesStore

    fun putBoolean(key: String, value: Boolean) = write { it[booleanPreferencesKey(key)] = value }

    fun putLong(value: Long, key: String) = write { it[longPreferencesKey(key)] = value }

    /** Whether a link's book opens behind the paywall, once the content service answered it. */
    fun flag(): Flow<Boolean?> = store.data.map { it[booleanPreferencesKey(PAYWALL_FLAG)] }

    fun setFlag(value: Boolean) = putBoolean(PAYWALL_FLAG, value)

    private fun write(change: (MutablePreferences) -> Unit) {
        appScope.scope.launch { store.edit(change) }
    }

    private companion object {
        const val PAYWALL_FLAG = "deeplink_paywall"
    }
}
