/*
 * Derives the signed-in user, the current offer and the access state as flows, and answers
 * AccessSource calls from their latest values or from the network. Each userProvider state looks
 * up the user token and switches to the repository flow for that user. The result is shared
 * eagerly with the last value replayed, and the init blocks build on it. Collectors started in
 * context.scope write productsState and accessStateFlow. The getters only read those fields.
 * Properties and init blocks run in declaration order, so the state fields and source sets must
 * stay above the second init block that writes or reads them. Suspend methods turn failures into
 * Result or false, but call ensureActive first so that cancellation still propagates.
 */
package unnamed

import androidx.room.withTransaction
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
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
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withTimeoutOrNull

@OptIn(ExperimentalCoroutinesApi::class)
class SubscriptionManager(
    private val apiService: ApiClient,
    private val userRepository: UserRepository,
    private val localeMapper: LocaleMapper,
    private val tokenStore: TokenStore,
    private val cacheStore: CacheStore,
    private val sessionStore: SessionStore,
    private val networkMonitor: NetworkMonitor,
    private val userProvider: TokenProvider,
    private val clock: Clock,
    private val logger: Logger,
    private val authStore: AuthStore,
    accessSource: AccessFlowSource,
    private val purchaseSource: StateHolderRef,
    private val productCache: ProductCache,
    private val analytics: NoteRepository,
    private val config: NoteFlow,
    serviceLocator: ServiceLocator,
    private val context: AppContext
) : AccessSource {

    /**
     * refreshUser launches its repository refresh through this runner, so the collector that calls
     * it does not wait for the refresh.
     */
    private val syncRunner = TaskRunner(context.scope)

    // Текущий пользователь, общий для всех подписчиков
    private val accessState: SharedFlow<DatabaseUser?> = userProvider.states
        .flatMapLatest { authStore.findUserToken()?.let { userRepository.requestFor(it) } ?: flowOf(null) }
        .shareIn(context.scope, SharingStarted.Eagerly, replay = 1)

    /**
     * Merges two streams of user ids. The first comes from network updates and skips repeats of
     * the same userId. The second comes from a token lookup on each userProvider state.
     * transformLatest cancels a lookup still in progress when a new state arrives, and a null
     * token emits nothing. Every id that reaches onEach triggers a refresh. The merge does not
     * remove duplicates across the two sources.
     */
    init {
        merge(
            networkMonitor.updates
                .distinctUntilChangedBy { it.userId }
                .map { it.userId },
            userProvider.states.transformLatest { authStore.findUserToken()?.let { emit(it) } }
        )
            .onEach(::refreshUser)
            .launchIn(context.scope)
    }

    /**
     * Holds an empty string while there is no user.
     */
    private val userId: StateFlow<String> = accessState
        .map { it?.id.orEmpty() }
        .stateIn(context.scope, SharingStarted.Eagerly, "")

    /**
     * Holds the user's createdAt, or 0 when there is no user. With Lazily, upstream collection
     * starts only at the first subscriber.
     */
    private val locale: StateFlow<Long> = accessState
        .map { it?.createdAt ?: 0L }
        .stateIn(context.scope, SharingStarted.Lazily, 0L)

    /**
     * The sets in these three lines are matched by provideAccessInfo against each purchase source
     * using exact, case-sensitive string equality.
     */
    private val productTypes = setOf("solid", "billing")
    private val storeNames = setOf("google", "apple")
    private val promoKeywords = setOf("promocode", "promo_code")

    /**
     * Holds zero or one offer, written by the first collector in the next init block. It stays
     * empty until that collector first emits.
     */
    private val productsState = MutableStateFlow<List<Offer>>(emptyList())

    /**
     * Stays null until the access combine first emits. getAccessState substitutes a default, and
     * both public flows skip the null.
     */
    private val accessStateFlow = MutableStateFlow<AccessInfo?>(null)
    val accessInfoFlow: Flow<AccessLevel> = accessStateFlow
        .filterNotNull()
        .map { it.level }
        .distinctUntilChanged()

    /**
     * The access combine seeds each input with onStart: a null user, an empty entitlement list and
     * the cached flag. So it emits at once with an all-false FREE state, then again when fetchFlag
     * returns. A catch on an inner flow ends only that input, and combine keeps using its last
     * value.
     */
    init {
        // Ignoring changes to the same user's other fields stops findOffer and the access
        // recalculation from rerunning for them.
        val distinctUser = accessState.distinctUntilChangedBy { it?.id }

        // Fires after the first non-null user and the first purchases, then again on every change
        // to either. Each firing calls findOffer, which reloads products from the network. The
        // catch sits before onEach, so after an error the collector ends and productsState keeps
        // its last value.
        combine(distinctUser.filterNotNull(), purchaseSource.purchases()) { _, _ ->
            findOffer()?.let { listOf(it) } ?: emptyList()
        }
            .catch { logger.error(it) }
            .onEach { productsState.value = it }
            .launchIn(context.scope)

        // Текущий статус доступа собирается из пользователя, покупок и флага
        combine(
            distinctUser
                .onStart { emit(null) }
                .catch { logger.error(it) },
            accessSource.entitlements
                .onStart { emit(emptyList()) }
                .catch { logger.error(it) },
            flow { emit(serviceLocator.fetchFlag()) }
                .onStart { emit(serviceLocator.cachedFlag()) }
                .catch { logger.error(it) },
            ::provideAccessInfo
        )
            .catch { logger.error(it) }
            .onEach { accessStateFlow.value = it }
            .launchIn(context.scope)
    }

    private val accessRunner = TaskRunner(context.scope)

    /**
     * Проверка валидности токена
     */
    override suspend fun checkTokenValid(): Boolean {
        val current = tokenStore.retrieveToken()
        // A stored false is returned as well, so the network is asked only when nothing is stored.
        if (current != null) return current

        val userToken = authStore.findUserToken() ?: return false

        // Any failure of the check yields false without storing anything, so the next call asks
        // again.
        val remoteFlag = try {
            Result.success(apiService.checkToken(userToken))
        } catch (e: Throwable) {
            // Отмену корутины не глотаем
            coroutineContext.ensureActive()
            Result.failure(e)
        }.getOrNull() ?: return false

        // Stored so that later calls and isEnabled return this result without a network call.
        tokenStore.saveNetworkFlow(remoteFlag)

        return remoteFlag
    }

    /**
     * Получение состояния доступа
     */
    override fun getAccessState(): AccessInfo {
        // Used before the access combine has produced its first value.
        return accessStateFlow.value
            ?: AccessInfo(false, false, false, AccessLevel.FREE)
    }

    override fun getOffers(): List<Offer> {
        return productsState.value
    }

    override suspend fun isEnabled(): Boolean {
        // Reads only the stored result and treats "nothing stored" as false, with no network
        // fallback.
        return tokenStore.retrieveToken() ?: false
    }

    override fun getAccessStateFlow(): Flow<AccessInfo> = accessStateFlow.filterNotNull()

    override suspend fun loadProducts(locale: Locale): Result<Unit> {
        return try {
            val rawProducts = apiService.loadRaw(locale)
            // Products whose ProductInfo or LocalizedProduct construction throws are dropped
            // rather than failing the whole load.
            val productInfos = rawProducts.mapNotNull { product ->
                try {
                    ProductInfo(
                        product.code,
                        product.title,
                        product.description,
                        product.type,
                        product.price,
                        product.createdAt,
                        product.updatedAt
                    )
                } catch (e: Exception) {
                    null
                }
            }

            // Кэш в БД
            val mapper = localeMapper as LocaleMapperImpl
            // For example, Locale("en", "US") gives "en-US", and all rows for that tag are
            // replaced.
            val localeTag = locale.toLanguageTag()
            // The DAO comes from the LocaleMapperImpl cast above. Any other LocaleMapper makes
            // that cast throw, and the outer catch returns it as a failure.
            val productDao = mapper.productDao
            val localizedProducts = productInfos.mapNotNull { product ->
                try {
                    LocalizedProduct(
                        product.code,
                        localeTag,
                        product.title.asText(),
                        product.description,
                        product.type,
                        product.price,
                        product.createdAt,
                        product.updatedAt
                    )
                } catch (e: Exception) {
                    null
                }
            }
            // Running the replace inside one Room transaction makes its writes commit together or
            // not at all.
            productDao.database.withTransaction {
                productDao.replaceForLocale(localeTag, localizedProducts)
            }

            Result.success(Unit)
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            Result.failure(e)
        }
    }

    /**
     * Reading the clock is bounded to 5000 ms, and a timeout gives false. Example: for the range
     * 1000..2000, a time of 1500 gives true and 2500 gives false.
     */
    override suspend fun isInRange(range: LongRange): Boolean = withTimeoutOrNull(5000) {
        clock.currentTime()
    }?.let { currentTime ->
        currentTime in range
    } ?: false

    /**
     * Returns success(null) when the repository's first emission is null and success(Unit) after
     * saving. If the flow completes without emitting, first() throws, and that becomes a failure.
     */
    override suspend fun updateUser(uid: String, fields: ArrayList<Field>): Result<Unit?> {
        return try {
            // Ищем пользователя
            val currentDetails = userRepository.requestFor(uid).first()
                ?: return Result.success(null)

            // Обновляем список полей
            val updated = currentDetails.copy(fields = fields)

            // Сохраняем пользователя
            userRepository.saveDetails(updated)

            Result.success(Unit)
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            Result.failure(e)
        }
    }

    /**
     * Находит доступный продукт для текущей локали
     */
    override suspend fun findOffer(): Offer? {
        // The result of loadProducts is ignored, so after a failed load the offer still comes from
        // rows already stored for this locale. It is null when there are none.
        val currentLocale = config.localeProvider.currentLocale()
        loadProducts(currentLocale)

        val observable = localeMapper.observeProducts(currentLocale)

        return observable.firstOrNull()?.firstOrNull()
            ?.let { product -> Mappers.productToOffer.map(product) }
    }

    /**
     * Выполняет попытку регистрации промокода
     */
    override suspend fun submitPromoCode(): Boolean? {
        // Returns null when there is no token, the current query is not a SearchQuery, it has no
        // code, or this code was already used with this token. Otherwise it returns whether
        // submission succeeded.
        val currentToken = authStore.findUserToken() ?: return null
        val query = userProvider.currentQuery() as? SearchQuery ?: return null
        val code = query.code ?: return null

        // Для этой пары уже была попытка
        if (tokenStore.storeCode(code) == currentToken) return null

        // An exception that escapes retryWithDelay becomes a failure, and the method returns
        // false.
        val result = try {
            retryWithDelay(initialDelay = 1.seconds, maxAttempts = 3) {
                apiService.submitPromo(currentToken)
            }
            Result.success(Unit)
        } catch (e: Throwable) {
            coroutineContext.ensureActive()
            Result.failure(e)
        }

        if (result.isSuccess) {
            // Usage is recorded only on success, so a failed code can be submitted again on a
            // later call.
            tokenStore.storeUsage(code, currentToken)
        }

        return result.isSuccess
    }

    /**
     * Builds the three flags from purchase sources. Example: the sources "google" and "promo_code"
     * with the flag on give false, true, true. With the flag off, the third value is false. A null
     * user gives all false. The level is FREE in every branch.
     */
    internal fun provideAccessInfo(
        user: DatabaseUser?,
        purchases: List<Purchase>,
        flagEnabled: Boolean
    ): AccessInfo {
        if (user == null) return AccessInfo(false, false, false, AccessLevel.FREE)

        val sources = purchases.map { it.source }
        return AccessInfo(
            sources.any { it in productTypes },
            sources.any { it in storeNames },
            flagEnabled && sources.any { it in promoKeywords },
            AccessLevel.FREE
        )
    }

    /**
     * Returns immediately, because the refresh runs as a separate task on syncRunner.
     */
    private fun refreshUser(userId: String) {
        syncRunner.launch { userRepository.refresh(userId) }
    }
}
