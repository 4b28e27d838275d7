/*
 * Builds the app's view of the signed-in user's access, and forwards device, link and test-result
 * calls to the remote API. Construction wires everything in the app scope: the latest auth user id
 * selects a stored user record, which feeds a token state, a creation-time state, an access list
 * combined with settings, and an AccessInfo combined with subscriptions and config flags. Getters
 * read the latest value held in these state flows. Suspend methods call apiService and write
 * results or markers to scheduler, accessStore or localeMapper, and rethrow cancellation instead
 * of wrapping it.
 */
package unnamed

import android.os.Build
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Every collector below runs in the scope from scope.getScope(), so they live as long as that
 * scope.
 */
class AccessRepository2(private val apiService: RestRemoteSource,
                        private val accessStore: AccessStore,
                        private val localeMapper: LocaleMapper,
                        private val scheduler: UploadMarkerStore,
                        private val session: UserPreferences,
                        private val settings: SettingsStore,
                        private val database: EventStreamViewModel,
                        private val connectivity: FirebaseAuthRepository,
                        private val dispatcher: DispatcherProvider,
                        private val logger: Logger3,
                        private val userIdSource: UserIdSource,
                        subscriptionManager: SubscriptionManager,
                        private val stateHolder: UserSettingsManager,
                        private val analytics: Analytics,
                        private val timeSource: TimeSource,
                        private val flowSource: BookSourceImpl,
                        configProvider: ConfigProvider,
                        private val scope: AppScopeProvider
) : Handler2{

    private val initialTasks: ScopedTasks
    /**
     * Shared eagerly with no replay, so a collector receives only user records emitted after it
     * subscribes.
     */
    private val userFlow: SharedFlow<DatabaseUser?>

    /**
     * Holds the current user's token, or "" when there is no user or no token.
     */
    private val tokenState: StateFlow<String>
    /**
     * Holds the user's createdAt, or 0 when there is no user; it starts collecting only on its
     * first subscriber.
     */
    private val valueState: StateFlow<Long>

    val productTypes: Set<String>
    val storeSources: Set<String>
    val promoCodeAliases: Set<String>

    /**
     * Empty until a first non-null user and its settings have both arrived.
     */
    private val accessList: MutableStateFlow<List<Any>>
    /**
     * Null until the combine in init first emits; getAccessInfo falls back to a FREE default
     * meanwhile.
     */
    private val accessInfoState: MutableStateFlow<AccessInfo?>

    /**
     * Emits the access type only when it differs from the previous one.
     */
    val refresh: Flow<AccessType>

    private val accessTasks: ScopedTasks

    init {
        val appScope = scope.getScope()
        initialTasks = ScopedTasks(appScope)
        val authUserIds = connectivity.userIdFlow
        // flatMapLatest stops observing the previous user's record as soon as the id changes. In
        // the merge below, database events are deduplicated by userId, so several events in a row
        // for the same user call refreshUser only once.
        userFlow = authUserIds
            .flatMapLatest { userId -> accessStore.observeUser(userId) }
            .shareIn(appScope, SharingStarted.Eagerly)

        // Reload the user whenever the database reports a change or the signed-in user changes
        merge(
            database.events.distinctUntilChangedBy { it.userId }.map { it.userId },
            authUserIds.flatMapLatest { userId -> flowOf(userId) }
        ).onEach(::refreshUser).launchIn(appScope)

        // Seeded with "" so getStoredToken answers before any user arrives.
        tokenState = observeToken().stateIn(appScope, SharingStarted.Eagerly, "")
        valueState = userFlow.map { it?.createdAt ?: 0L }.stateIn(appScope, SharingStarted.Lazily, 0L)
        // A record update that keeps the same id is dropped here, so accessList is recomputed only
        // when the id or the settings change.
        val distinctUsers = userFlow.distinctUntilChangedBy { it?.id }

        productTypes = setOf("solid", "billing")
        storeSources = setOf("google", "apple")
        promoCodeAliases = setOf("promocode", "promo_code")

        accessList = MutableStateFlow(emptyList())
        // Catch logs the error and ends this pipeline, so accessList keeps its last value from
        // then on.
        combine(distinctUsers.filterNotNull(), stateHolder.observeSettings()) { user, settings ->
            user.accessesFor(settings)
        }
            .catch { logger.log(it) }
            .onEach { accessList.value = it }
            .launchIn(appScope)

        accessInfoState = MutableStateFlow(null)
        refresh = accessInfoState.filterNotNull().map { it.type }.distinctUntilChanged()

        // Seeding null lets the combine below emit before any user arrives.
        val users = distinctUsers
            .onStart { emit(null) }
            .catch { logger.log(it) }
        val subscriptions = subscriptionManager.activeSubscriptions
            .onStart { emit(emptyList()) }
            .catch { logger.log(it) }
        // Emits the cached isAnd() value first, then the fetched one.
        val configFlags = flow { emit(configProvider.fetchAnd()) }
            .onStart { emit(configProvider.isAnd()) }
            .catch { logger.log(it) }
        // Because every source is seeded, the first AccessInfo is built at once from a null user,
        // no subscriptions and the cached flag. If one source fails it completes after logging,
        // and combine keeps using its last value.
        combine(users, subscriptions, configFlags, ::provideAccessInfo)
            .catch { logger.log(it) }
            .onEach { accessInfoState.value = it }
            .launchIn(appScope)

        accessTasks = ScopedTasks(appScope)
    }

    /**
     * Returns true only when no flag is stored yet and the server reports true. Example: first
     * call, server says true, so true is stored and returned; the next call returns false because
     * a flag now exists. A missing user id or a failed request stores nothing, so the check runs
     * again next time.
     */
    override suspend fun isSubscribed(): Boolean {
        // A stored flag means the status was already checked
        if (scheduler.getDeviceFlag() != null) return false
        val token = userIdSource.getUserId() ?: return false
        val status = try {
            apiService.fetchDeviceStatus(token)
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            null
        } ?: return false
        scheduler.setDeviceFlag(status)
        return status
    }

    override fun getSubscriptionState(): StateFlow<Long> = valueState

    override suspend fun clearRemoteData() {
        apiService.clearData()
    }

    /**
     * Default is all false with FREE.
     */
    override fun getAccessInfo(): AccessInfo =
        accessInfoState.value ?: AccessInfo(false, false, false, AccessType.FREE)

    /**
     * A blank token is reported as null.
     */
    override fun getStoredToken(): String? = tokenState.value.takeIf { it.isNotBlank() }

    override fun getRefreshFlow(): Flow<AccessType> = refresh

    override fun getAccessList(): List<Any> = accessList.value

    /**
     * Emits a new Triple whenever any of the three sources changes, once each has emitted; null
     * settings are skipped.
     */
    override fun observeAccessState() = combine(
        stateHolder.observeSettings().filterNotNull(),
        observeAccessInfo(),
        connectivity.authStateFlow
    ) { settings, accessInfo, authState -> Triple(settings, accessInfo, authState) }

    /**
     * A stored false and an absent flag both give false.
     */
    override suspend fun isDeviceFlagged(): Boolean = scheduler.getDeviceFlag() == true

    /**
     * With no user the value is 0, so for range 1..10 this emits false until a user with createdAt
     * in range arrives.
     */
    override fun observeWithinRange(range: LongRange): Flow<Boolean> =
        valueState.map { it in range }.distinctUntilChanged()

    override fun observeAccessInfo(): Flow<AccessInfo> = accessInfoState.filterNotNull()

    override fun observeToken(): Flow<String> = userFlow.map { it?.token.orEmpty() }

    /**
     * The locale from flowSource picks which stored list is observed. The upstream runs on the IO
     * dispatcher, and repeated equal lists are dropped.
     */
    override fun observeEntries() =
        flowSource.observeWithLocale { locale -> localeMapper.observe(locale) }
            .flowOn(Dispatchers.IO)
            .distinctUntilChanged()

    override fun observeUserPresence(): Flow<Boolean> = userFlow.map { it != null }.distinctUntilChanged()

    override fun observeRegistration() = session.observeRegistration()

    override fun observeRegistrationStatus() = session.observeRegistrationStatus()

    override fun observeAccessList(): StateFlow<List<Any>> = accessList.asStateFlow()

    /**
     * The device is identified by the user id, or by Build.DEVICE when there is none. The same
     * rule holds for the three update methods below.
     */
    override suspend fun fetchDeviceInfo(device: String): Any {
        val name = Build.DEVICE
        val id = userIdSource.getUserId() ?: name
        return apiService.updateDevice(id, AppInfoPayload(title = device))
    }

    override suspend fun fetchTimeZoneInfo(zone: TimeZone): Any {
        val name = Build.DEVICE
        val id = userIdSource.getUserId() ?: name
        // Prefixes the zone's current offset with GMT. For example, an offset of +02:00 gives
        // "GMT+02:00", and a zero offset prints as "Z", giving "GMTZ".
        val code = "GMT" + java.time.OffsetDateTime.now(ZoneId.of(zone.id)).offset.toString()
        return apiService.updateDevice(id, AppInfoPayload(codeTz = zone.id, channelTz = code))
    }

    /**
     * Only the token argument is passed to the payload.
     */
    override suspend fun updateDeviceToken(token: String): Any {
        val name = Build.DEVICE
        val id = userIdSource.getUserId() ?: name
        return apiService.updateDevice(id, AppInfoPayload(token = token))
    }

    /**
     * Only the language code, such as "en", is sent.
     */
    override suspend fun updateDeviceLanguage(locale: Locale): Any {
        val name = Build.DEVICE
        val id = userIdSource.getUserId() ?: name
        return apiService.updateDevice(id, AppInfoPayload(language = locale.language))
    }

    /**
     * Fire-and-forget in the app scope. Nothing runs when there is no stored token, and the stored
     * token is what is handed to updateEntries.
     */
    override fun submitEntries(list: ArrayList<Any>) {
        scope.getScope().launch { getStoredToken()?.let { updateEntries(it, list) } }
    }

    /**
     * Runs syncUserLink in the app scope and discards its result.
     */
    override fun refresh() {
        scope.getScope().launch { syncUserLink() }
    }

    /**
     * Refreshes the stored list for the current locale first and ignores that result, so a failed
     * fetch still reads whatever was stored earlier. It then maps the first item of the first
     * emitted list, or returns null when the list is empty or absent.
     */
    override suspend fun fetchFirstEntry(): CompletedTestSummary? {
        val locale = flowSource.currentLocale()
        saveLocalizedEntries(locale)
        val list = localeMapper.observe(locale).firstOrNull()
        return list?.firstOrNull()?.let {
            CompletedTestSummary(
                testId = it.testId,
                completedAt = it.completedAt,
                title = it.title,
                resultsReadyTitle = it.resultsReadyTitle,
                resultsReadyTitleHighlightedPart = it.resultsReadyTitleHighlightedPart,
                resultsImageUrl = it.resultsImageUrl,
                resultsUrl = it.resultsUrl

            )
        }
    }

    override suspend fun saveLocalizedEntries(locale: Locale): Result<Unit> = try {
        val entries = apiService.fetchCompletedTests(locale)
        // Items whose construction throws are dropped rather than failing the whole save.
        localeMapper.save(locale, entries.mapNotNull {
            try {
                CompletedTest(
                    it.testId,
                    it.completedAt,
                    it.title,
                    it.resultsReadyTitle,
                    it.resultsReadyTitleHighlightedPart,
                    it.resultsImageUrl,
                    it.resultsUrl
                )
            } catch (e: Exception) { null }
        })
        Result.success(Unit)
    } catch (e: Throwable) {
        coroutineContext.ensureActive()
        Result.failure(e)
    }

    /**
     * Waits at most 5 seconds for a non-zero value. Example: createdAt 500 with range 0..1000
     * gives true, and no user within 5 seconds gives false.
     */
    override suspend fun isWithinRange(range: LongRange): Boolean {
        val value = withTimeoutOrNull(5000L) { valueState.first { it != 0L } }
        return value != null && value in range
    }

    /**
     * Returns null when there is no user id, the auth state is not authorized, or this account is
     * already marked with this user. Otherwise it returns whether linkUser succeeded within three
     * attempts one second apart.
     */
    override suspend fun syncUserLink(): Boolean? {
        val userId = userIdSource.getUserId() ?: return null
        val key = (connectivity.currentAuthState() as? AuthorizedState)?.accountId ?: return null
        // Already linked to this user
        if (scheduler.getMarkedUser(key) == userId) return null
        val result = try {
            retryWithDelay(1.seconds, attempts = 3) { apiService.linkUser(userId) }
            Result.success(Unit)
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            Result.failure(e)
        }
        // The marker is written only on success, so a failed link is attempted again on the next
        // call.
        if (result.isSuccess) {
            scheduler.markUser(key, userId)
        }
        return result.isSuccess
    }

    /**
     * Reads the user's record once and saves a copy whose accesses are replaced. A success holding
     * null means no record existed for that id.
     */
    override suspend fun updateEntries(userId: String, entries: ArrayList<Any>): Result<Unit?> = try {
        val user = accessStore.observeUser(userId).first()
        if (user != null) {
            accessStore.saveUser(user.copy(accesses = entries))
            Result.success(Unit)
        } else {
            Result.success(null)
        }
    } catch (e: Throwable) {
        coroutineContext.ensureActive()
        Result.failure(e)
    }

    override suspend fun registerDevice(id: String) {
        session.saveRegistration(id)
    }

    /**
     * Passes the arguments unchanged to postConversion and returns its result.
     */
    override suspend fun sendRequest(
        s1: String,
        s2: String,
        s3: String,
        map: LinkedHashMap<String, String>
    ): Any {
        return apiService.postConversion(s1, s2, s3, map)
    }
}
