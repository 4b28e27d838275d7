/*
 * Keeps upsell flags in a DataStore named physical_good_sub_upsell, and run records that the
 * banner was seen by setting banner_seen to true.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit

class PhysicalUpsellPrefs(@JvmField val context: Context) : UpsellPrefs {
    private val Context.ds by dataStoreDelegate("physical_good_sub_upsell", false)

    @JvmField
    val bannerSeen = booleanPreferencesKey("banner_seen")

    suspend fun run() {
        context.ds.edit { it[bannerSeen] = true }
    }
}
