/*
 * Decides whether a subscription renewal offer may be shown. It combines five access and product
 * flows into one State and mirrors every emission into offerShown from a process-lifetime
 * coroutine started at construction. shouldShowRenewOffer waits a bounded time for that first
 * state and then checks how long ago the offer was last shown in preferences.
 */
package unnamed

import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class RenewOfferGate(
    stateHolder: StateHolderRef,
    accessFlows: AccessFlows,
    userSettings: UserSettingsSource,
    val prefsStore: PrefsStore,
) {
    /**
     * Stays null until the combined flow emits for the first time, and the decision below depends
     * on that.
     */
    val offerShown = MutableStateFlow<State?>(null)
    val isRefreshing = MutableStateFlow(false)
    val combinedState: Flow<State>

    init {
        val subscriptionAccess = userSettings.getAccessStateFlow()
        val productsState = userSettings.productsState.asStateFlow()
        val plansState = stateHolder.plans.asStateFlow()
        val purchases = combine(accessFlows.purchasesAccess, accessFlows.productsAccess) { purchasesAccess, productsAccess ->
            purchasesAccess to productsAccess
        }
        val locked = accessFlows.lockedAccess
        // combine emits only after every one of the five sources has produced a value.
        combinedState = combine(
            subscriptionAccess, productsState, plansState, purchases, locked
        ) {
                sa, ps, pls, pa, lockedAccess ->
            State(
                subscriptionAccess = sa,
                products = ps,
                plans = pls,
                purchases = pa,
                lockedAccess = lockedAccess,
            )
        }

        scopeOf(ProcessLifecycle.instance).launch {
            combinedState.collect { offerShown.value = it }
        }
    }

    suspend fun shouldShowRenewOffer(): Boolean {
        // Wait a bounded time for the first combined state before deciding
        withTimeoutOrNull(PrefsDelay.millis) {
            offerShown.first { it != null }
        }
        val lastShowedOfferTime = prefsStore.storage.prefs.getLong("renew_subscription_showed_offer_prefs_key", 0L)
        // Integer division by milliseconds per day gives whole days, so 36 hours becomes 1. A
        // missing key defaults to 0, which gives a very large count.
        val duration = (Date().time - lastShowedOfferTime) / 86400000L
        // True only when a state has arrived and at least one full day has passed.
        return offerShown.value != null && duration >= 1
    }

    data class State(
        val subscriptionAccess: Any?,
        val products: Any?,
        val plans: Any?,
        val purchases: Any?,
        val lockedAccess: Any?
    )
}
