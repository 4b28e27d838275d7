/*
 * Edits insight settings kept in a preferences DataStore reached through the context, and decodes
 * stored insight JSON. parseInsights gives empty insights when the text is null or fails to
 * decode, rather than throwing.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

class InsightPreferences(val context: Context) : InsightSource {

    private val Context.ds: DataStore<Preferences> by booleanPref("daily_insights", defaultVal = false)
    val seenInsights = stringSetPref("seen_insights")

    companion object {
        /** Decodes stored insights, falling back to empty insights when missing or unreadable. */
        @JvmStatic
        fun parseInsights(str: String?): Insights =
            str?.let { runCatching { JsonCodec.json.decode(it, Insights.serializer()) }.getOrNull() }
                ?: Insights(emptyList(), LinkedHashMap(16))
    }

    suspend fun updatePreferences(transform: (MutablePreferences) -> Unit) {
        // Every change the transform makes is written in a single DataStore edit, and this call
        // suspends until that edit completes.
        context.ds.edit { prefs -> transform(prefs) }
    }
}
