/*
 * Backs the Discover home screen. The constructor wires reactive streams from the user, content,
 * access, billing, config and offline managers onto the shared scheduler, and their results land
 * in the i37 state holders that the screen reads. Every subscription goes through addDisposable,
 * so its lifetime follows the base model. loadDiscoverContent rebuilds the content streams and
 * resets sessionState, while loadSubscriptionState runs at construction and again on every resume,
 * with two flags holding the subscription and promotion streams to one subscription each. Taps,
 * banner dismissal and leaving the screen are reported to analytics, and companion helpers let
 * outside code set state values.
 */
package feature.home_discover

import project.analytics.events.HeadwayContext
import project.entity.system.Landing
import project.presentation.BaseViewModel
import unnamed.AccessManager
import unnamed.Analytics
import unnamed.BillingManager
import unnamed.ChallengesConfig
import unnamed.ChallengesLoader
import unnamed.ChallengesManager
import unnamed.Combiners
import unnamed.ConfigService
import unnamed.ContentManager
import unnamed.ContentMappers
import unnamed.ContentState
import unnamed.DailyInsightsStore
import unnamed.DesiresConfig
import unnamed.DesiresManager
import unnamed.DiscoverActions
import unnamed.DiscoverCallbacks
import unnamed.DiscoverLeaveEvent
import unnamed.DiscoverMappers
import unnamed.FeatureAvailability
import unnamed.FreeBookState
import unnamed.GoalsTracker
import unnamed.GrowthChallengeManager
import unnamed.HomeState
import unnamed.InappFallback
import unnamed.InfographicsBannerEvent
import unnamed.InfographicsUpsellState
import unnamed.NewReleasesOrder
import unnamed.OfflineDataManager
import unnamed.OfflineDownloadFunctions
import unnamed.PaywallState
import unnamed.PmfSurveyManager
import unnamed.PreferencesStorage
import unnamed.PromoScreen
import unnamed.PromotionPeriodConfig
import unnamed.RemoteConfig
import unnamed.RemoteConfigReader
import unnamed.RetentionConfig
import unnamed.SectionScreen
import unnamed.SectionTapEvent
import unnamed.SessionsCounter
import unnamed.UpsellType
import unnamed.UserManager
import unnamed.UserMappers
import unnamed.UserPropertiesStore
import unnamed.UserPropertiesStoreImpl
import unnamed.WebSurveyCombiner
import unnamed.WebSurveyConfig
import unnamed.WebSurveyStore
import unnamed.b82
import unnamed.cn5
import unnamed.h82
import unnamed.i37
import unnamed.ik4
import unnamed.l16
import unnamed.lo0
import unnamed.ls0
import unnamed.mn0
import unnamed.navigate
import unnamed.subscribeCompletable
import unnamed.subscribeFlowable
import unnamed.subscribeObservable
import unnamed.subscribeSingle
import unnamed.t00
import unnamed.t72
import unnamed.ya2
import unnamed.z62
import unnamed.z82
import unnamed.zj3

/**
 * The first three parameters are not stored as properties, so they are only reachable while init
 * runs. Only the offline pipeline uses offlineDataManager, and only the goal progress relay uses
 * goalsTracker.
 */
class DiscoverViewModel(
    growthChallengeManager: GrowthChallengeManager,
    offlineDataManager: OfflineDataManager,
    goalsTracker: GoalsTracker,
    val userPropertiesStore: UserPropertiesStore,
    val dailyInsightsStore: DailyInsightsStore,
    val challengesManager: ChallengesManager,
    val pmfSurveyManager: PmfSurveyManager,
    val desiresManager: DesiresManager,
    val sessionsCounter: SessionsCounter,
    val contentManager: ContentManager,
    val billingManager: BillingManager,
    val webSurveyStore: WebSurveyStore,
    val accessManager: AccessManager,
    val configService: ConfigService,
    val remoteConfig: RemoteConfig,
    val userManager: UserManager,
    val analytics: Analytics,
    val scheduler: cn5
) : BaseViewModel(HeadwayContext.DISCOVER) {

    // Content state, reset whenever the discover content is requested again
    val sessionState = i37(ContentState())

    // State stores
    val loadingState = i37<Any>()
    val refreshState = i37<Any>()
    val sectionsState = i37<Any>()
    /**
     * The upsell state starts with no value in its first slot, which isUpsellEligible treats as no
     * SKUs, so every eligibility check is false until loading fills it in.
     */
    val upsellState = i37(InfographicsUpsellState(null, false, 15))
    val paywallState = i37(PaywallState(null, false, emptyList(), false))
    val homeState = i37(HomeState())

    // Widget content states
    val offlineState = i37<Any>()
    val freeBookState = i37<FreeBookState>()
    val challengeState = i37<Any>()
    val bookState = i37<Any>()
    val categoryState = i37<Any>()
    val newReleaseState = i37<Any>()
    val subscriptionState = i37<Any>()
    val inappState = i37<Any>()
    val insightsState = i37<Any>()
    val surveyState = i37<Any>()
    val goalState = i37<Any>()
    /**
     * promptVisible starts with no value. Both loadDiscoverContent and showPrompt treat that empty
     * value as different from their target, so the first call of either one always writes.
     */
    val promptVisible = i37<Boolean>()

    // Long-lived streams that stay subscribed until the model is cleared once set up
    private var subscriptionObserved = false
    /**
     * Both flags are set before their streams are subscribed. Repeated calls from
     * loadSubscriptionState or onResume then skip re-subscribing, because the earlier
     * subscriptions stay alive in the disposables.
     */
    private var promotionObserved = false

    /**
     * True when either the remote retention config is enabled or the feature check passes. One of
     * the two is enough.
     */
    val retentionEnabled: Boolean

    val sessionStartMillis: Long

    init {
        retentionEnabled = remoteConfig.get(RetentionConfig::class).enabled ||
            FeatureAvailability.isRetentionAvailable()

        // Goals state
        val goalsState = userManager.getGoalsState().r(scheduler)
        val mappedGoalsState = z82(goalsState, DiscoverMappers.GOALS_STATE, 0)
        // Each stream in this model goes through t72 before addDisposable, with ls0.d_2 filling
        // whichever of the two callback slots is unused.
        val trackedGoalsState = t72(mappedGoalsState, DiscoverActions(this, 6), ls0.d_2)
        addDisposable(trackedGoalsState.subscribeObservable(DiscoverActions(this, 7)))

        // Goal progress is relayed through a processor observed on the scheduler
        val goalStates = t00()
        goalsTracker.progress.g(goalStates)
        val goalProgress = goalStates.f(scheduler)
        addDisposable(goalProgress.subscribeFlowable(DiscoverActions(this, 8)))

        // Content loading starts here, before the free book, subscription and survey streams are
        // set up, so the sessionState reset happens first.
        loadDiscoverContent()

        // Free book
        freeBookState.update(FreeBookState(false, null))
        val freeBookAccess = z82(accessManager.subscription(), DiscoverMappers.FREE_BOOK_ACCESS, 0)
        val filteredFreeBookAccess: z62 = h82(freeBookAccess, DiscoverCallbacks(this, 17), 0)
        val freeBook = filteredFreeBookAccess
            .m(DiscoverCallbacks(this, 18))
            .o(DiscoverCallbacks(this, 19))
            .r(scheduler)
        val trackedFreeBook = t72(freeBook, DiscoverCallbacks(this, 20), ls0.d_2)
        addDisposable(trackedFreeBook.subscribeObservable(DiscoverCallbacks(this, 21)))

        // The first of several calls. onResume calls this again, and the subscriptionObserved flag
        // keeps the access subscription single.
        loadSubscriptionState()

        // Web survey
        val webSurveyConfig = remoteConfig.get(WebSurveyConfig::class)
        val surveyProperty = userManager.observeProperty(webSurveyConfig.userProperty).l()
        val surveySubscription = accessManager.subscription().l()
        val survey = webSurveyStore.observeSurvey(webSurveyConfig.surveyId).l()
        // The survey result needs all three inputs: the user property named by the config, the
        // subscription and the survey with the configured id. WebSurveyCombiner merges them using
        // the same config.
        val webSurvey = z62.j(
            surveyProperty,
            surveySubscription,
            survey,
            WebSurveyCombiner(webSurveyConfig, 0)
        )
        addDisposable(webSurvey.r(scheduler).subscribeObservable(DiscoverActions(this, 9)))

        homeState.update(HomeState())

        // Desires, growth challenge and subscription are only observed when one of the features is on
        if (remoteConfig.get(RetentionConfig::class).enabled && FeatureAvailability.isGrowthAvailable() ||
            remoteConfig.get(ChallengesConfig::class).enabled ||
            remoteConfig.get(DesiresConfig::class).enabled
        ) {
            val desires = z82(userManager.desires(), DiscoverMappers.DESIRES, 0).l().r(scheduler)
            addDisposable(desires.subscribeObservable(DiscoverActions(this, 10)))

            val challenge = growthChallengeManager.observeChallenge().r(scheduler)
            val trackedChallenge: z62 = t72(challenge, DiscoverActions(this, 11), ls0.d_2)
            val challengeProgress = trackedChallenge.v(DiscoverActions(this, 0))
            addDisposable(challengeProgress.subscribeObservable(DiscoverActions(this, 1)))

            val subscription = z82(accessManager.subscription(), DiscoverActions(this, 2), 0).r(scheduler)
            addDisposable(subscription.subscribeObservable(DiscoverActions(this, 3)))
        }

        // Offline collection from the remote landing config, a fresh Landing when it can't be read
        val firebaseRemoteConfig = configService.firebaseRemoteConfig()
        // The fresh instance is both the fallback passed to the reader and the value kept if
        // invoke throws, so offlineCollection is read from a Landing in either case.
        var landing: Any = Landing::class.java.newInstance()
        val action = RemoteConfigReader(firebaseRemoteConfig, "landing_android", landing, 2)
        try {
            landing = action.invoke()
        } catch (e: Exception) {
        }
        val offlineCollection = (landing as Landing).offlineCollection

        // When show is false, no downloads are started and no offline books are fetched, so
        // offlineState keeps whatever it already holds.
        if (offlineCollection.show) {
            val downloads = z82(offlineDataManager.observeDownloads(), DiscoverMappers.OFFLINE_DOWNLOADS, 0)
            val collectionDownloads = z82(downloads, OfflineDownloadFunctions(offlineCollection, 21), 0)
            val firstDownloads = b82(collectionDownloads)
            val checkedDownloads = l16(firstDownloads, DiscoverActions(this, 4), 0)
            val pendingDownloads = l16(checkedDownloads, OfflineDownloadFunctions(offlineDataManager, 22), 1)
            val download = mn0(5, pendingDownloads, DiscoverMappers.CONCAT_COMPLETABLES)
            // This completable is subscribed without a result callback. Its outcome only matters
            // for its side effects on downloads.
            addDisposable(download.subscribeCompletable())

            // Fetch offline book entities from IDs
            val books = contentManager.books(offlineCollection.books).c(scheduler)
            addDisposable(books.subscribeSingle(DiscoverActions(this, 5)))
        }

        // Set last in init, so the leave duration in trackLeaveEvent is measured from the end of
        // setup rather than from the start of construction.
        sessionStartMillis = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume so in-app purchases are fetched again each time. The flag inside
        // keeps the subscription stream from being duplicated.
        loadSubscriptionState()

        // Promotion is only observed inside the configured period
        val period = remoteConfig.get(PromotionPeriodConfig::class)
        val currentTimeMillis = System.currentTimeMillis()
        // The range is inclusive at both ends. With start 1000 and end 2000, a resume at 2000
        // subscribes and one at 2001 does not. A resume outside the period leaves the flag false,
        // so a later resume inside the period can still subscribe.
        if (!promotionObserved && currentTimeMillis in period.start..period.end) {
            promotionObserved = true
            val subscription = accessManager.subscription()
            val recentlyCreated = z82(userManager.user().observe(), UserMappers.RECENTLY_CREATED, 0)
            // Eligibility needs both the subscription and whether the user was recently created,
            // combined into one value before it is filtered.
            val combined = z62.i(subscription, recentlyCreated, Combiners.SUBSCRIPTION_WITH_USER)
            val eligible = h82(combined, DiscoverMappers.PROMOTION_ELIGIBLE, 0).r(scheduler)
            val promotion = z82(eligible, DiscoverActions(this, 12), 0)
            addDisposable(promotion.subscribeObservable(DiscoverActions(this, 13)))
        }
    }

    /**
     * Whether any SKU of the loaded upsell state belongs to the split's SKUs for the given type.
     */
    fun isUpsellEligible(type: UpsellType): Boolean {
        // A missing state or null skus becomes an empty list, so the result is false rather than
        // an exception.
        val purchases = upsellState.d()?.skus ?: emptyList()
        val split = configService.infographicsUpsellSplit()
        // Each branch asks whether any loaded SKU is in that type's split list. With loaded SKUs
        // [a, b] and bestseller SKUs [b], BEST_SELLERS returns true.
        return when (type) {
            UpsellType.BEST_SELLERS -> purchases.any {
                it in split.bestsellerSkus.skus
            }

            UpsellType.SEX_EDUCATION -> purchases.any {
                it in split.sexEduSkus.skus
            }
        }
    }

    /**
     * Logs a tap on a discover section and navigates to it.
     */
    fun trackSectionTap(type: UpsellType) {
        // Context is read once, so the analytics event and the navigation use the same value.
        val screenContext = context
        analytics.track(SectionTapEvent(type.name, screenContext, 18))
        navigate(SectionScreen(type), screenContext)
    }

    /**
     * Logs a tap on a promotion banner and navigates to it from the discover context.
     */
    fun trackPromoTap(type: UpsellType) {
        // The event carries the current context, but navigation always starts from DISCOVER,
        // whatever the model's context is at the time.
        analytics.track(SectionTapEvent(type.name, context, 19))
        navigate(PromoScreen(type), HeadwayContext.DISCOVER)
    }

    /**
     * Reports leaving Discover unless the content was loaded: whether the launch and home
     * counters are still below two and how long the screen was open.
     */
    @ik4(zj3.ON_STOP)
    fun trackLeaveEvent() {
        // A null state counts as not loaded, so the event is sent when the session state is
        // missing too.
        val current = sessionState.d()
        if (current?.isLoaded() != true) {
            val counter = sessionsCounter
            analytics.track(
                DiscoverLeaveEvent(
                    (counter.preferences as PreferencesStorage).getInt("launch_count", 0) < 2,
                    (counter.preferences as PreferencesStorage).getInt("home_count", 0) < 2,
                    System.currentTimeMillis() - sessionStartMillis
                )
            )
        }
    }

    /**
     * Marks the infographics banner as shown and updates the upsell state.
     */
    fun dismissInfographicsBanner() {
        // Without an upsell state, nothing happens: no event is sent and the flag is not stored.
        val state = upsellState.d() ?: return
        analytics.track(InfographicsBannerEvent(context, 8))

        ((userPropertiesStore as UserPropertiesStoreImpl).preferences as PreferencesStorage)
            .putBoolean("infographics_banner", true)

        upsellState.update(InfographicsUpsellState.copyOf(state, null, true, true, 3))
    }

    /**
     * Loads discover sections, categories, new releases, collections, challenges and user content.
     */
    fun loadDiscoverContent() {
        // Hides the prompt when it is shown or has no value yet, and skips the write when it is
        // already false.
        if (promptVisible.d() != false) {
            promptVisible.update(false)
        }
        // Resets the content state on every call, including the first one from init.
        // trackLeaveEvent then reads not loaded until the new streams mark it loaded.
        sessionState.update(ContentState())

        // Sections
        val sections = contentManager.observeSections().r(scheduler)
        val trackedSections: z62 = t72(sections, DiscoverActions(this, 24), ls0.d_2)
        val loadedSections = trackedSections.v(DiscoverCallbacks(this, 5)).r(scheduler)
        val sectionsStep1 = t72(loadedSections, ls0.d_2, DiscoverCallbacks(this, 10))
        val sectionsStep2 = t72(sectionsStep1, ls0.d_2, DiscoverCallbacks(this, 11))
        val sectionsStep3 = t72(sectionsStep2, DiscoverCallbacks(this, 12), ls0.d_2)
        addDisposable(sectionsStep3.subscribeObservable(DiscoverCallbacks(this, 13)))

        // Categories
        val categories = contentManager.categories.value.observe().r(scheduler)
        val categoriesStep1 = t72(categories, DiscoverCallbacks(this, 14), ls0.d_2)
        val categoriesStep2 = t72(categoriesStep1, ls0.d_2, DiscoverCallbacks(this, 15))
        val categoriesStep3 = t72(categoriesStep2, ls0.d_2, DiscoverCallbacks(this, 16))
        addDisposable(categoriesStep3.subscribeObservable(DiscoverActions(this, 14)))

        // New releases, kept in the stored order
        val newReleases = z82(contentManager.newReleasesStore.value.observe(), ContentMappers.NEW_RELEASES, 0)
        // NewReleasesOrder uses contentManager to keep the mapped releases in the stored order.
        val orderedNewReleases: z62 = ya2(newReleases, NewReleasesOrder(contentManager, 2))
        val observedNewReleases = orderedNewReleases.r(scheduler)
        val newReleasesStep1 = t72(observedNewReleases, DiscoverActions(this, 15), ls0.d_2)
        val newReleasesStep2 = t72(newReleasesStep1, ls0.d_2, DiscoverActions(this, 16))
        val newReleasesStep3 = t72(newReleasesStep2, ls0.d_2, DiscoverActions(this, 17))
        val newReleasesStep4 = t72(newReleasesStep3, DiscoverActions(this, 18), ls0.d_2)
        addDisposable(newReleasesStep4.subscribeObservable(DiscoverActions(this, 19)))

        // Collections
        val collections = contentManager.observeCollections().r(scheduler)
        val collectionsStep1 = t72(collections, DiscoverActions(this, 20), ls0.d_2)
        val collectionsStep2 = t72(collectionsStep1, ls0.d_2, DiscoverActions(this, 21))
        val collectionsStep3 = t72(collectionsStep2, ls0.d_2, DiscoverActions(this, 22))
        addDisposable(collectionsStep3.subscribeObservable(DiscoverActions(this, 23)))

        // Challenges
        val challenges = challengesManager.challengesStore.observe().m(ChallengesLoader(challengesManager, 3))
        val challengesWithBooks: z62 = z82(challenges, ContentMappers.CHALLENGES_WITH_BOOKS, 0)
        val observedChallenges = challengesWithBooks.r(scheduler)
        val challengesStep1 = t72(observedChallenges, DiscoverActions(this, 25), ls0.d_2)
        val challengesStep2 = t72(challengesStep1, ls0.d_2, DiscoverActions(this, 26))
        val challengesStep3 = t72(challengesStep2, ls0.d_2, DiscoverActions(this, 27))
        addDisposable(challengesStep3.subscribeObservable(DiscoverActions(this, 28)))

        // User progress
        val progress = userManager.observeProgress().o(DiscoverActions(this, 29)).r(scheduler)
        val progressStep1 = t72(progress, DiscoverCallbacks(this, 0), ls0.d_2)
        val progressStep2 = t72(progressStep1, ls0.d_2, DiscoverCallbacks(this, 1))
        val progressStep3 = t72(progressStep2, ls0.d_2, DiscoverCallbacks(this, 2))
        val progressStep4 = t72(progressStep3, DiscoverCallbacks(this, 3), ls0.d_2)
        addDisposable(progressStep4.subscribeObservable(DiscoverCallbacks(this, 4)))

        // Infographics from the user's desires
        val desires = userManager.desires().r(scheduler).l().m(DiscoverCallbacks(this, 6))
        val infographicsDesires = z82(desires, DiscoverMappers.INFOGRAPHICS_DESIRES, 0)
        val infographicsSkus: z62 = z82(infographicsDesires, DiscoverMappers.INFOGRAPHICS_SKUS, 0)
        val infographics = infographicsSkus.o(DiscoverCallbacks(this, 7))
        val infographicsPurchases = z82(infographics, DiscoverMappers.INFOGRAPHICS_PURCHASES, 0)
        val trackedInfographics = t72(infographicsPurchases, DiscoverCallbacks(this, 8), ls0.d_2)
        addDisposable(trackedInfographics.subscribeObservable(DiscoverCallbacks(this, 9)))
    }

    /**
     * Observes the subscription and in-app purchases when the infographics upsell split is available.
     */
    fun loadSubscriptionState() {
        // When the split is unavailable, nothing is observed and the flag stays false, so a later
        // call can still subscribe once the split becomes available.
        if (configService.infographicsUpsellSplit().available) {
            if (!subscriptionObserved) {
                subscriptionObserved = true
                val subscription = accessManager.subscription().r(scheduler)
                addDisposable(subscription.subscribeObservable(DiscoverCallbacks(this, 22)))
            }

            // Purchases are requested on every call, unlike the subscription above. InappFallback
            // is passed along with the mapped result before the single is consumed.
            val purchases = billingManager.inappPurchases()
            val inappPurchases = l16(purchases, DiscoverMappers.INAPP_PURCHASES, 1)
            val fallback = InappFallback(19)
            val observedPurchases = lo0(inappPurchases, fallback, null, 1).c(scheduler)
            addDisposable(observedPurchases.subscribeSingle(DiscoverCallbacks(this, 23)))
        }
    }

    companion object {
        /**
         * JvmStatic exposes these helpers as static methods to Java callers as well.
         */
        @JvmStatic
        fun <T> setLiveValue(
            model: DiscoverViewModel,
            obj: i37<T>,
            data: T
        ) {
            // Writes data into whichever holder is passed, which does not have to belong to the
            // given model.
            model.run {
                obj.update(data)
            }
        }

        @JvmStatic
        fun showPrompt(model: DiscoverViewModel) {
            model.run {
                // The mirror of the reset in loadDiscoverContent: it shows the prompt when it is
                // hidden or has no value, and skips the write when it is already true.
                if (promptVisible.d() != true) {
                    promptVisible.update(true)
                }
            }
        }
    }
}
