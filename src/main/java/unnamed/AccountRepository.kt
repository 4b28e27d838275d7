/*
 * Wraps the AuthApi for an onboarding flow and exposes the results as observable state, cached
 * configuration and a stream of sign-in events, all behind AccountGateway. Three pieces of state
 * are shared. mutableState holds the OnboardingState that updateState replaces. store.catalogState
 * caches the configuration that reload writes and getSnapshot reads. channel carries the
 * code-exchange events that submitCode sends and getEvents exposes. Construction also starts a
 * collection of distinct user states in the application scope. Each API failure is caught and
 * turned into a null or fallback result after a cancellation check on the coroutine context.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.coroutineContext

class AccountRepository(
    val api: AuthApi,
    val store: PreferencesSource,
    userSource: UserStateSource,
    val scope: Handler2,
    remoteConfig: RemoteConfigSource,
    appScopeProvider: AppScopeProvider,
) : AccountGateway {

    val uiState = LazyFactory.create(ConfigSnapshotProvider(remoteConfig, 1))

    /**
     * Starts with an empty onboarding state, and only a successful updateState replaces it.
     */
    val mutableState = StateFlowFactory.create(OnboardingState(false, null, null, null, null, null, null, null, null, null, null))

    override fun observeState() = FlowOps.mapState(mutableState, BookMapping.mapper)

    override fun getStateFlow(): StateFlowView<OnboardingState?> = StateFlowView(mutableState, 2)

    override suspend fun updateState(): Unit? {
        val fetched = try {
            api.getTeamProfile()
        } catch (e: Throwable) {
            // The error becomes null only after this check on the current coroutine context, so
            // cancellation is not handled like a failed fetch.
            CoroutineHelper.ensureActive(coroutineContext)
            null
        }
        if (fetched != null) {
            // Retries the compare-and-set until the fetched profile is stored, then returns Unit;
            // a failed fetch returns null and leaves the state untouched.
            while (true) {
                val current = mutableState.getValue()
                if (mutableState.compareAndSet(current, fetched)) return Unit
            }
        }
        return null
    }

    init {
        // Collects distinct user state updates in the application scope
        val distinctUsers = FlowOperators.transformLatest(
            ResourceDisposer.distinctBy(userSource.userStateFlow, SuspendTaskLambda3Factory(10), ResourceDisposer.defaultEquivalence),
            AccountStateLambda(null, this, 0),
        )
        val reloadTask = ReloadTask(this, null, 6)
        ResourceDisposer.launchIn(
            CollectingFlow(distinctUsers, reloadTask, 3),
            appScopeProvider.scope,
        )
    }

    val channel = ChannelFactory.create(-1, 6, null)

    override fun getSnapshot(): B2BOnboardingConfig {
        // With nothing cached yet, the snapshot is an empty, disabled configuration.
        val catalog = store.catalogState.getValue() ?: Catalog(emptyList(), false)
        return B2BOnboardingConfig(catalog.items, catalog.enabled)
    }

    override suspend fun reload(): B2BOnboardingConfig {
        val response = api.getOnboardingConfiguration()
        val catalog = Catalog(response.items, response.enabled)
        store.catalogState.replaceValue(null, catalog)
        val preferences = store
        // Gives the new catalog to a task launched in the store's own scope and dispatcher, with
        // arguments handed to the launcher.
        CoroutineLauncher.launch(
            preferences.scopeProvider.scope,
            preferences.dispatcher,
            null,
            SuspendTask3(11, null, preferences, catalog),
            2,
        )
        return B2BOnboardingConfig(response.items, response.enabled)
    }

    override fun getEvents() = MiscUtils.wrapAsFlow(channel)

    override suspend fun loginWithSso(host: String): SsoEvent {
        return try {
            val result = api.getSsoUrls(host, "exampleapp://ssoLoginResult")
            // Any other result, like any error, maps to SsoPending, so the caller never gets an
            // exception.
            if (result is SsoUrlFound) SsoLoginSuccess(result.url) else SsoPending
        } catch (e: Throwable) {
            CoroutineHelper.ensureActive(coroutineContext)
            SsoPending
        }
    }

    override suspend fun submitCode(code: String?) {
        // Started is sent first, and exactly one of Failed or Succeeded always follows it, so a
        // collector can pair them.
        channel.send(CodeExchangeStarted)
        if (code.isNullOrBlank()) {
            channel.send(CodeExchangeFailed)
            return
        }
        val token = try {
            api.getSsoAuthToken(code)
        } catch (e: Throwable) {
            CoroutineHelper.ensureActive(coroutineContext)
            null
        }
        if (token != null) {
            channel.send(CodeExchangeSucceeded(token))
        } else {
            channel.send(CodeExchangeFailed)
        }
    }

    override suspend fun isEmailAllowed(email: String, rawEmail: String): EmailVerdict {
        val domain = rawEmail.trim().lowercase().substringAfter("@", "")
        // Addresses whose domain is on the configured list are rejected
        val blockedDomains = uiState.getValue().domains
        val blocked = blockedDomains.any { it.equals(domain, ignoreCase = true) }
        if (blocked) return EmailVerdict.Denied
        val validation: Result<Boolean> = try {
            Result.success(api.verifyEmail(rawEmail))
        } catch (e: Throwable) {
            CoroutineHelper.ensureActive(coroutineContext)
            Result.failure(e)
        }
        // A false result, a null or a failed verification all deny the address.
        if (validation.getOrNull() != true) return EmailVerdict.Denied
        val notification: Result<Boolean> = try {
            Result.success(api.postZapierHook(rawEmail, email))
        } catch (e: Throwable) {
            CoroutineHelper.ensureActive(coroutineContext)
            Result.failure(e)
        }
        // Allowed needs the hook to return true; false or an exception gives Unknown rather than
        // Denied, because the address has already passed verification.
        return if (notification.isSuccess && notification.getOrNull() == true) EmailVerdict.Allowed else EmailVerdict.Unknown
    }
}
