/*
 * Keeps plan data and a personalized product id in sync between a remote API and a local
 * payment-preferences store. When constructed, it listens in the given scope to token updates and
 * session changes. New tokens lead to an upload and active sessions lead to a remote refresh.
 * endpoint reads the store, so a product id saved by uploadToken changes which endpoint later
 * callers get.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class SettingsSyncRepository(
    private val api: SettingsApi,
    private val store: PaymentPreferences,
    session: SessionProvider,
    tokenProvider: TokenProvider,
    serviceLocator: ServiceLocator,
    private val scopeProvider: ScopeProvider,
) : SettingsSync {
    private val config by serviceLocator.inject<ConfigHolder>()

    override val configRequest: PlanRequest
        get() = config.secondaryPlan.toRequest()

    override val endpoint: PlanEndpoint
        get() {
            if (isEnabled) {
                store.personalizedPrimaryProductId.value?.productId?.let {
                    return PersonalizedEndpoint(it)
                }
            }
            return config.primaryPlan.toRequest()
        }

    /**
     * Read on first access and then cached, so later changes to the config flag are not seen by
     * this instance.
     */
    private val isEnabled by lazy { config.isEnabled }

    private val userState by serviceLocator.inject<UserState>()
    override val state = MutableStateFlow(false)

    private val plansFlow = MutableStateFlow<List<PlanItem>>(emptyList())
    override val plans: StateFlow<List<PlanItem>> by lazy { plansFlow.asStateFlow() }

    init {
        // Resolves the flag eagerly
        isEnabled

        // Only non-null tokens lead to an upload, and uploadToken itself does nothing while the
        // flag is off.
        tokenProvider.tokens.onEach {
            if (it != null) uploadToken()
        }.launchIn(scopeProvider.scope)

        session().onEach {
            if (it) refreshState()
        }.launchIn(scopeProvider.scope)
    }

    override suspend fun uploadToken() {
        if (!isEnabled) return

        val token = api.fetchToken()
        store.setPersonalizedPrimaryProductId(token)
    }

    override suspend fun refreshState() {
        // Skipped for signed-out users, so a session event on its own does not reach the API.
        if (!userState.isSignedIn) return

        api.refresh()
    }

    override suspend fun loadPlans() {
        val fetched = api.fetchPlans()
        // Replaces the whole list with the fetched plans, so plans that the API no longer returns
        // disappear.
        plansFlow.update {
            fetched.map {
                PlanItem(it.id, it.title, it.description, it.coverUrl, it.coverColor, it.isCompleted)
            }
        }
    }

    override suspend fun fetchSelectedPlan(): PlanDetail? {
        val plan: NetworkPlan? = api.fetchSelectedPlan().data
        if (plan != null) {
            return PlanMapper.Default.map(plan)
        }
        return null
    }

    override fun setLoading(value: Boolean) {
        store.setLoading(value)
    }

    private companion object {
        private fun PlanSource.toRequest(): PlanRequest {
            // Every request built here has the same first value, followed by the source's product,
            // offering and subscription ids.
            return PlanRequest(8, productId, offeringId, offeringIdToSubscriptionIds)
        }
    }
}
