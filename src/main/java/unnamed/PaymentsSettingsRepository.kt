/*
 * Stores payment-related flags in three Preferences DataStores named "payments",
 * "long_trial_paywall" and "one_time_offer", each reached through getValue with its entry in
 * propertyDelegates. The personalized product id and the long-trial flag are also mirrored in
 * state flows. These flows start as null and are filled by coroutines launched on
 * scopeHolder.scope during construction. The one-time-offer flag is only read from and written to
 * its store.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class PaymentsSettingsRepository(val context: Context, val scopeHolder: AppScopeProvider) : PaymentsSettings {
    companion object {
        @JvmField
        val propertyDelegates = arrayOf<KProperty<*>>(
            PropertyReference1Impl(PaymentsSettingsRepository::class, "ds", "getDs(Landroid/content/Context;)Landroidx/datastore/core/DataStore;"),
            PropertyReference1Impl(PaymentsSettingsRepository::class, "longTrialPaywallDS", "getLongTrialPaywallDS(Landroid/content/Context;)Landroidx/datastore/core/DataStore;"),
            PropertyReference1Impl(PaymentsSettingsRepository::class, "oneTimeOfferDS", "getOneTimeOfferDS(Landroid/content/Context;)Landroidx/datastore/core/DataStore;"),
        )
    }

    val updatesChannel = Channel<Any?>(1)
    val paymentsPreference = preferencesDataStore("payments")
    val personalizedPrimaryProductIdKey = stringPreferencesKey("personalized_primary_product_id")
    val personalizedPrimaryProductIdFlow = MutableStateFlow<PersonalizedProductIdValue?>(null)

    /**
     * Initializers run in textual order, so this block sits after the store, key and flow its
     * coroutine reads. A stored blank id is loaded as null.
     */
    init {
        scopeHolder.scope.launch { personalizedPrimaryProductIdFlow.value = PersonalizedProductIdValue(paymentsPreference.getValue(context, propertyDelegates[0]).data.first()[personalizedPrimaryProductIdKey]?.takeIf { it.isNotBlank() }) }
    }

    val longTrialPaywallPreference = preferencesDataStore("long_trial_paywall")
    val showLongTrialPaywallKey = booleanPreferencesKey("KEY_SHOW_LONG_TRIAL_PAYWALL")
    val showLongTrialPaywallFlow = MutableStateFlow<Boolean?>(null)

    init {
        // A missing key loads as false, so this flow is null only until the first read finishes.
        scopeHolder.scope.launch { showLongTrialPaywallFlow.value = longTrialPaywallPreference.getValue(context, propertyDelegates[1]).data.first()[showLongTrialPaywallKey] == true }
    }

    val oneTimeOfferPreference = preferencesDataStore("one_time_offer")
    val offerFirstBookFinishShowedKey = booleanPreferencesKey("offer_first_book_finish_showed")

    override suspend fun isOfferFirstBookFinishShowed(): Boolean {
        val data = oneTimeOfferPreference.getValue(context, propertyDelegates[2]).data
        val prefs = data.first()
        // An absent key counts as not shown.
        return prefs[offerFirstBookFinishShowedKey] == true
    }

    override suspend fun updateOneTimeOffer(showed: Boolean) {
        val dataStore: DataStore<Preferences> = oneTimeOfferPreference.getValue(context, propertyDelegates[2])
        val edit: suspend (MutablePreferences) -> Unit = { it[offerFirstBookFinishShowedKey] = showed }
        dataStore.edit(edit)
    }

    override suspend fun savePersonalizedPrimaryProductId(productId: String?) {
        // Example: "  " gives a null id in the flow, but the edit below still stores "  " because
        // it tests productId only for null. The loader in init maps that stored value back to
        // null.
        val normalizedId = if (productId != null && !productId.isBlank()) productId else null
        val value = PersonalizedProductIdValue(normalizedId)
        val state = personalizedPrimaryProductIdFlow
        // The flow changes before the write, so observers see the new id even if the edit then
        // fails.
        state.value = value
        val dataStore: DataStore<Preferences> = paymentsPreference.getValue(context, propertyDelegates[0])
        val edit: suspend (MutablePreferences) -> Unit = { if (productId == null) it.remove(personalizedPrimaryProductIdKey) else it[personalizedPrimaryProductIdKey] = productId }
        dataStore.edit(edit)
    }

    /** The dispatcher of the long-trial flag's writes. */
    val dispatcher = Dispatchers.IO

    /** Keeps whether the long-trial paywall shows. */
    suspend fun updateTier(show: Boolean) {
        // Only the store is written here; showLongTrialPaywallFlow keeps whatever it already held.
        longTrialPaywallPreference.getValue(context, propertyDelegates[1]).edit { it[showLongTrialPaywallKey] = show }
    }
}
