/*
 * Stores payment and offer flags in four Preferences DataStores. Collectors launched from the init
 * blocks in dependencies.scope keep two of these values mirrored in MutableStateFlows. The other
 * values are read on demand with data.first() and written with edit, so each of those getters
 * suspends until the store delivers its current snapshot. personalizedPrimaryProductId stays null
 * until the first emission and afterwards always holds an OptionalValue, which may wrap null.
 * showLongTrialPaywall is null both before loading and when the key is absent.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class PaymentPreferences(
    val context: Context,
    val dependencies: ScopeProvider
) : PaymentPreferencesStorage {

    val singleThreadDispatcher = h34.a.f0(1, null)

    val Context.ds: DataStore<Preferences> by DataStoreDelegates.create("payments", false)
    val personalizedPrimaryProductIdKey = stringPreferencesKey("personalized_primary_product_id")
    val personalizedPrimaryProductId = MutableStateFlow<OptionalValue?>(null)

    /**
     * Kotlin runs property initializers and init blocks in textual order, so each collector is
     * placed after the DataStore, key and flow it reads.
     */
    init {
        dependencies.scope.launch {
            context.ds.data.collect { preferences ->
                personalizedPrimaryProductId.value = OptionalValue(preferences[personalizedPrimaryProductIdKey]?.takeIf { it.isNotBlank() })
            }
        }
    }

    val Context.longTrialPaywallDS: DataStore<Preferences> by DataStoreDelegates.create("long_trial_paywall", true)
    val showLongTrialPaywallKey = booleanPreferencesKey("KEY_SHOW_LONG_TRIAL_PAYWALL")
    val showLongTrialPaywall = MutableStateFlow<Boolean?>(null)

    init {
        dependencies.scope.launch {
            context.longTrialPaywallDS.data.collect { preferences ->
                showLongTrialPaywall.value = preferences[showLongTrialPaywallKey]
            }
        }
    }

    val Context.oneTimeOfferDS: DataStore<Preferences> by DataStoreDelegates.create("one_time_offer", true)
    val offerFirstBookFinishShownKey = booleanPreferencesKey("offer_first_book_finish_showed")
    val Context.upgradeOfferDS: DataStore<Preferences> by DataStoreDelegates.create("upgrade_offer", false)
    val lastShownEpochDayKey = longPreferencesKey("last_shown_epoch_day")

    override suspend fun isOneTimeOfferShown(): Boolean {
        // Comparing with true turns a missing key into false.
        return context.oneTimeOfferDS.data.first()[offerFirstBookFinishShownKey] == true
    }

    override suspend fun getLastShownEpochDay(): Long? {
        return context.upgradeOfferDS.data.first()[lastShownEpochDayKey]
    }

    override suspend fun setOneTimeOfferShown(shown: Boolean) {
        context.oneTimeOfferDS.edit { preferences ->
            preferences[offerFirstBookFinishShownKey] = shown
        }
    }

    override suspend fun setPersonalizedPrimaryProductId(productId: String?) {
        // Blank ids reach the flow as null, which matches what the collector derives, but the raw
        // string is still written: for example "  " gives OptionalValue(null) here and is stored
        // as "  ".
        val nonBlankId = if (productId != null && !productId.isBlank()) productId else null
        // The flow is set before edit runs, so observers see the new value while the write is
        // still suspended.
        personalizedPrimaryProductId.value = OptionalValue(nonBlankId)
        context.ds.edit { preferences ->
            if (productId == null) {
                preferences.remove(personalizedPrimaryProductIdKey)
            } else {
                preferences[personalizedPrimaryProductIdKey] = productId
            }
        }
    }

    override suspend fun setLastShownEpochDay(epochDay: Long) {
        context.upgradeOfferDS.edit { preferences ->
            preferences[lastShownEpochDayKey] = epochDay
        }
    }
}
