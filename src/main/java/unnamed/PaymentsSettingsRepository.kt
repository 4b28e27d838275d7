package unnamed

import android.content.Context

/**
 * Payment flags kept in three DataStores, named "payments", "long_trial_paywall" and
 * "one_time_offer".
 */
class PaymentsSettingsRepository(val context: Context, val scopeHolder: AppScopeProvider) : PaymentsSettings {
    companion object {
        /**
         * Index 0 is ds, 1 is longTrialPaywallDS and 2 is oneTimeOfferDS. Each getValue call must
         * pass the entry matching its store.
         */
        @JvmField
        val propertyDelegates = arrayOf<u47>(
            aka(PaymentsSettingsRepository::class.java, "ds", "getDs(Landroid/content/Context;)Landroidx/datastore/core/DataStore;"),
            aka(PaymentsSettingsRepository::class.java, "longTrialPaywallDS", "getLongTrialPaywallDS(Landroid/content/Context;)Landroidx/datastore/core/DataStore;"),
            aka(PaymentsSettingsRepository::class.java, "oneTimeOfferDS", "getOneTimeOfferDS(Landroid/content/Context;)Landroidx/datastore/core/DataStore;"),
        )
    }

    val updatesChannel = y04.a.f0(1, null)
    val paymentsPreference = rb2.D("payments", false)
    val personalizedPrimaryProductIdKey = tda("personalized_primary_product_id")
    val personalizedPrimaryProductIdFlow = csf.i(null)

    /**
     * Initializers and init blocks run in declaration order. Fields declared below are not yet set
     * when this coroutine is launched.
     */
    init {
        xze.Z((scopeHolder as AppScope).scope, null, null, PreferencesSuspendLambda(this, null, 0), 3)
    }

    val longTrialPaywallPreference = rb2.D("long_trial_paywall", true)
    val showLongTrialPaywallKey = tda("KEY_SHOW_LONG_TRIAL_PAYWALL")
    val showLongTrialPaywallFlow = csf.i(null)

    init {
        xze.Z((scopeHolder as AppScope).scope, null, null, PreferencesSuspendLambda(this, null, 1), 3)
    }

    val oneTimeOfferPreference = rb2.D("one_time_offer", true)
    val offerFirstBookFinishShowedKey = tda("offer_first_book_finish_showed")

    override suspend fun isOfferFirstBookFinishShowed(): Boolean {
        val data = (oneTimeOfferPreference.getValue(context, propertyDelegates[2]) as dg3).a()
        val prefs = el6.o(data) as au8
        // A missing key counts as not shown.
        return prefs.c(offerFirstBookFinishShowedKey) == true
    }

    override suspend fun updateOneTimeOffer(showed: Boolean) {
        val dataStore = oneTimeOfferPreference.getValue(context, propertyDelegates[2]) as dg3
        val edit = OneTimeOfferEdit(this, showed, null, 0)
        w20.k(dataStore, edit)
    }

    override suspend fun savePersonalizedPrimaryProductId(productId: String?) {
        // A blank id becomes null, so "  " is treated like no id.
        val normalizedId = if (productId != null && !productId.isBlank()) productId else null
        val value = PersonalizedProductIdValue(normalizedId)
        val state = personalizedPrimaryProductIdFlow
        // The in-memory flow is set before the DataStore edit. Its readers see the new id while
        // the write is still pending.
        state.m(null, value)
        val dataStore = paymentsPreference.getValue(context, propertyDelegates[0]) as dg3
        val edit = PersonalizedProductIdEdit(productId, this, null)
        w20.k(dataStore, edit)
    }
}
