/*
 * Serves paywall settings by combining remote config, a remote repository and locally stored
 * payment settings. Config sections are read lazily from the config source. Construction forces
 * the enabled flag and starts two collectors in the app scope: one re-fetches personalized
 * paywalls on each auth state, and the other reloads purchases into itemsState on each change
 * notification. Getters map config product identifiers to NewProductPurchase. The tracking
 * overrides start requests without waiting for them.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UserSettingsManager(
    private val api: PaywallRemoteRepository,
    private val settings: PaymentsSettingsRepository,
    changeNotifier: ChangeNotifier,
    apiClient: ApiServiceImpl,
    configSource: RemoteConfigSource,
    private val scopeHolder: AppScopeProvider
) : SettingsManager {
    private val configLazy = lazy { configSource.get(PaywallPersonalizationConfig::class) }
    private val statusLazy = lazy { configSource.get(PaywallPredictionsConfig::class) }
    private val themeLazy = lazy { configSource.get(PaywallPersonalizationConfig::class).theme }
    /**
     * Lazy caches its first result, and init reads it at once, so later changes in the config
     * source do not affect fetchRemoteSettings or getLogoUrl.
     */
    private val enabledLazy = lazy { configSource.get(PaywallPersonalizationConfig::class).enabled }
    private val sessionState = MutableStateFlow(false)
    private val itemsState = MutableStateFlow(emptyList<DatedEntry>())

    init {
        // Reading value forces the lazy now, before the collectors started below can call
        // fetchRemoteSettings.
        enabledLazy.value
        val scope = scopeHolder.scope
        // The Jobs from launchIn are not kept, so these collectors run until the app scope ends.
        apiClient.authStates.onEach { fetchRemoteSettings() }.launchIn(scope)
        changeNotifier.changes().onEach { refreshItems() }.launchIn(scope)
    }

    private val linksLazy = lazy { apiClient.authState() }

    val stateFlow: StateFlow<List<DatedEntry>>
        get() = itemsState.asStateFlow()

    fun isEnabled(): Boolean {
        // Only an explicit true counts, so a null or false flag gives false.
        return settings.showLongTrialPaywallFlow.value == true
    }

    fun getConfig(): PaywallPersonalizationConfig {
        return configLazy.value
    }

    fun getPrimaryTheme(): NewProductPurchase {
        return getConfig().primary.mapToDisplay()
    }

    fun getSecondaryTheme(): NewProductPurchase {
        return getConfig().secondary.mapToDisplay()
    }

    fun getAccentTheme(): NewProductPurchase {
        return getConfig().accent.mapToDisplay()
    }

    fun getLinkTheme(): NewProductPurchase {
        return getConfig().link.mapToDisplay()
    }

    fun getLogoUrl(): ProductId {
        // With personalization enabled, a stored personalized product id is used first. If the
        // feature is off or no id is stored, the config's logo identifier is mapped instead.
        val personalized = if (enabledLazy.value) {
            settings.personalizedPrimaryProductIdFlow.value?.productId?.let { OldProductId(it) }
        } else null
        return personalized ?: getConfig().logo.mapToDisplay()
    }

    suspend fun fetchRemoteSettings() {
        // Does nothing when personalization is off. Otherwise the fetched paywalls are stored
        // through savePersonalizedPrimaryProductId.
        if (!enabledLazy.value) return
        val settings = api.fetchPaywalls()
        this.settings.savePersonalizedPrimaryProductId(settings)
    }

    suspend fun refreshStatus() {
        if (!statusLazy.value.enabled) return
        api.fetchPredictions()
    }

    suspend fun refreshItems() {
        val items = api.fetchPurchases()
        // Replaces the whole list on every refresh instead of merging, and copies each fetched
        // item field by field into a DatedEntry.
        itemsState.update {
            items.map { item ->
                DatedEntry(
                    id = item.id,
                    label = item.label,
                    detail = item.detail,
                    body = item.body,
                    timestamp = item.timestamp,
                    actionKey = item.actionKey
                )
            }
        }
    }

    suspend fun fetchProfile(): PaywallPersonalization? {
        // A failed fetch gives null through getOrNull. Inside a profile, a cover whose Cover
        // construction throws is dropped without failing the whole profile.
        return api.fetchPersonalization().getOrNull()?.let { profile ->
            PaywallPersonalization(
                profile.title,
                profile.subtitle,
                profile.description,
                profile.caption,
                profile.note,
                profile.items,
                profile.covers.mapNotNullTo(ArrayList()) { cover ->
                    try {
                        Cover(productId = cover.productId, imageUrl = cover.imageUrl)
                    } catch (e: Exception) {
                        null
                    }
                },
                profile.footer
            )
        }
    }

    override fun requestUpdate(key: String) {
        // The tracking call is launched in the app scope and this method returns at once, so the
        // caller neither waits for it nor sees its result.
        scopeHolder.scope.launch {
            api.trackPlansPricingViewed(key)
        }
    }

    override fun requestDelete(key: String) {
        scopeHolder.scope.launch {
            api.trackPaywallExited(key)
        }
    }

    override fun requestSync(key: String) {
        scopeHolder.scope.launch {
            api.trackPaywallSeen(key)
        }
    }

    override fun setEnabled(value: Boolean) {
        // The flag is set synchronously so isEnabled reflects it at once, while updateTier runs
        // later in the repository's own scope on its dispatcher.
        settings.showLongTrialPaywallFlow.value = value
        settings.scopeHolder.scope.launch(settings.dispatcher) {
            settings.updateTier(value)
        }
    }

    companion object {
        private fun ProductIdentifier.mapToDisplay(): NewProductPurchase {
            return NewProductPurchase(productId, basePlanId, offerId)
        }
    }
}
