/*
 * Backs the discover screen by holding one StateLiveData per section and filling them from
 * reactive streams set up in the constructor, in onResume and in loadDiscoverContent. Each stream
 * comes from a manager or store and passes through mappers, combiners or callback objects that
 * often receive this model and a case number. Most streams are passed through scheduler, and every
 * subscription is registered with addDisposable. Remote config switches whole sections on or off,
 * and the premium promo and discount paths require opposite states of DiscountConfig. UI calls
 * such as onTypeSelected, hasBooksFor and closeInfographicsBanner read the current state and
 * report analytics.
 */
package feature.home.discover

import com.miretra.books.R
import kotlin.NoWhenBranchMatchedException
import kotlin.text.e
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.AccessManager
import unnamed.Analytics
import unnamed.BannerCallback
import unnamed.BannersState
import unnamed.BillingManager
import unnamed.BookDownloadingManager
import unnamed.CategoriesStore
import unnamed.CategoryFilterState
import unnamed.ChallengesManager
import unnamed.ConfigCallback
import unnamed.ContentManager
import unnamed.ContentManagerImpl
import unnamed.ContentTypeEvent
import unnamed.DailyInsightsStore
import unnamed.DesiresManager
import unnamed.DiscountCombiner
import unnamed.DiscountConfig
import unnamed.DiscoverCombiners
import unnamed.DiscoverConsumer
import unnamed.DiscoverContentState
import unnamed.DiscoverEvent
import unnamed.DiscoverForYouState
import unnamed.DiscoverHandler
import unnamed.DiscoverInitializer
import unnamed.DiscoverLeaveEvent
import unnamed.DiscoverMappers
import unnamed.DiscoverySectionConfig
import unnamed.FallbackSupplier
import unnamed.GoalsTracker
import unnamed.InfographicsConfig
import unnamed.InfographicsDestination
import unnamed.InfographicsListDestination
import unnamed.InfographicsState
import unnamed.InfographicsType
import unnamed.LambdaAction
import unnamed.LambdaBiFunction
import unnamed.LambdaConsumer
import unnamed.LambdaFunction
import unnamed.LambdaFunction3
import unnamed.LambdaMapper
import unnamed.LambdaTransform
import unnamed.LibraryManager
import unnamed.LiveDataUtils
import unnamed.Navigation
import unnamed.PmfSurveyManager
import unnamed.PopularBooksConfig
import unnamed.PreferenceExtensions
import unnamed.ProfileFilter
import unnamed.ProgressState
import unnamed.PromoPeriodConfig
import unnamed.PromoState
import unnamed.RemoteConfig
import unnamed.RxSubscribers
import unnamed.ScreenUtils
import unnamed.SectionCombiner
import unnamed.SectionTitleUpdater
import unnamed.SessionsCounter
import unnamed.StateLiveData
import unnamed.SurveyConfigCombiner
import unnamed.SurveyLinkMapper
import unnamed.ThresholdCheck
import unnamed.UserManager
import unnamed.UserManagerExtensions
import unnamed.UserManagerImpl
import unnamed.UserMappers
import unnamed.UserPropertiesStore
import unnamed.UserPropertiesStoreImpl
import unnamed.WebSurveyConfig
import unnamed.WebSurveyStore
import unnamed.WebSurveyStoreImpl
import unnamed.d60
import unnamed.do2
import unnamed.gj2
import unnamed.j44
import unnamed.lc6
import unnamed.pn2
import unnamed.pw0
import unnamed.t65
import unnamed.um2
import unnamed.uv0
import unnamed.vo2
import unnamed.xs6

/**
 * Construction starts every stream at once. Property initializers and the two init blocks run in
 * text order, so fields declared below an init block, such as bannersState, banners and
 * createdAtMillis, are still unset while that block runs.
 */
class DiscoverViewModel(
    bookDownloadingManager: BookDownloadingManager,
    goalsTracker: GoalsTracker,
    val userPropertiesStore: UserPropertiesStore,
    val libraryManager: LibraryManager,
    val dailyInsightsStore: DailyInsightsStore,
    val challengesManager: ChallengesManager,
    val pmfSurveyManager: PmfSurveyManager,
    val desiresManager: DesiresManager,
    val sessionsCounter: SessionsCounter,
    val contentManager: ContentManager,
    val billingManager: BillingManager,
    val webSurveyStore: WebSurveyStore,
    val accessManager: AccessManager,
    val remoteConfig: RemoteConfig,
    val userManager: UserManager,
    val analytics: Analytics,
    val categoriesStore: CategoriesStore,
    val scheduler: lc6,
) : BaseViewModel(HeadwayContext.DISCOVER) {

    /**
     * Sets the value directly on the StateLiveData. It is used by showBanners,
     * loadDiscoverContent, the constructor and closeInfographicsBanner.
     */
    private fun <T> setStateValue(value: StateLiveData<T>, state: T) {
        value.value = state
    }

    /**
     * Opens the list destination for the type and always passes HeadwayContext.DISCOVER as the
     * navigation context. onTypeClicked opens the single destination and passes the model's
     * context instead, and the two send different numbers to ContentTypeEvent.
     */
    fun onTypeSelected(type: InfographicsType) {
        analytics.track(ContentTypeEvent(type.name, context, 15))
        Navigation.navigate(this, InfographicsListDestination(type), HeadwayContext.DISCOVER)
    }

    /**
     * Tracks before navigating, so the event is sent even when navigation leaves the screen.
     */
    fun onTypeClicked(type: InfographicsType) {
        analytics.track(ContentTypeEvent(type.name, context, 14))
        Navigation.navigate(this, InfographicsDestination(type), context)
    }

    /**
     * Reset to a fresh DiscoverContentState on every loadDiscoverContent call. trackLeaveEvent
     * reads it to decide whether the screen was left before content loaded.
     */
    val launchState = StateLiveData(DiscoverContentState())
    val searchResults = StateLiveData<Any>()
    val shelfItems = StateLiveData<Any>()
    val highlightsState = StateLiveData<Any>()

    /**
     * Read by hasBooksFor and closeInfographicsBanner. hasBooksFor falls back to an empty category
     * list when there is no value.
     */
    val infographicsState = StateLiveData(InfographicsState(null, false, 15))
    val promoState = StateLiveData(PromoState())
    val libraryState = StateLiveData<Any>()
    /**
     * Starts with no value; the first init block sets it to ProgressState(false, null) right after
     * loadDiscoverContent.
     */
    val progressState = StateLiveData<ProgressState>()
    val booksState = StateLiveData<Any>()
    val goalsState = StateLiveData<Any>()
    val streakState = StateLiveData<Any>()
    val pmfState = StateLiveData<Any>()
    /**
     * Starts with the default title and subtitle resources and no items. The discovery section in
     * the first init block may replace the title through SectionTitleUpdater.
     */
    val discoverForYouState = StateLiveData(
        DiscoverForYouState(
            null,
            R.string.discover_for_you_title,
            null,
            R.string.discover_for_you_subtitle,
            emptyList()
        )
    )
    val recommendationsState = StateLiveData<Any>()

    val categoryFilterState = StateLiveData(CategoryFilterState(false, "", "", emptyList()))
    val dismissedState = StateLiveData<Any>()
    /**
     * showBanners sets it to true and loadDiscoverContent sets it to false. Each writes only when
     * the value differs, and a null value counts as different for both.
     */
    val isLoadingMore = StateLiveData<Boolean>()

    /**
     * Evaluated once at construction, so it keeps that result for the life of the model.
     */
    val isLargeScreen = ScreenUtils.isLargeScreen()

    /**
     * Kotlin lazy runs DiscoverInitializer on the first read of lazyInit.value and keeps the
     * result for later reads.
     */
    val lazyInit = lazy(DiscoverInitializer(this, 15))

    // Long-lived streams that stay subscribed until the model is cleared once set up
    private var premiumPromoObserved = false
    /**
     * Set by onResume, while premiumPromoObserved is set by loadPremiumPromo.
     */
    private var promoObserved = false

    init {
        val emptyConsumer = gj2.g

        // Profile updates go through PROFILE_MAPPER and then DiscoverConsumer cases 1 and 2 of
        // this model.
        val profileUpdates = userManager.observeUserProfile().q(scheduler)
        val profileMapped = vo2(profileUpdates, LambdaFunction(22, DiscoverMappers.PROFILE_MAPPER), 0)
        val profileStream = pn2(profileMapped, LambdaConsumer(16, DiscoverConsumer(this, 1)), emptyConsumer)
        addDisposable(RxSubscribers.subscribeObservable(profileStream, DiscoverConsumer(this, 2)))

        // Goals arrive as a flowable, so they use subscribeFlowable rather than
        // subscribeObservable.
        val goals = goalsTracker.observeGoals().e(scheduler)
        addDisposable(RxSubscribers.subscribeFlowable(goals, DiscoverConsumer(this, 3)))

        loadDiscoverContent()

        setStateValue(progressState, ProgressState(false, null))

        // Access changes run through ACCESS_MAPPER and then DiscoverHandler cases 11 to 15 in
        // order, and case 15 receives the result.
        val access = accessManager.hasAccess()
        val accessMapped = vo2(access, LambdaMapper(2, DiscoverMappers.ACCESS_MAPPER), 0)
        val accessFiltered: um2 = do2(accessMapped, LambdaMapper(3, DiscoverHandler(this, 11)), 0)
        val accessSwitched = accessFiltered.l(LambdaMapper(4, DiscoverHandler(this, 12)))
        val accessResult = accessSwitched.n(LambdaMapper(5, DiscoverHandler(this, 13))).q(scheduler)
        val accessStream = pn2(accessResult, LambdaAction(9, DiscoverHandler(this, 14)), emptyConsumer)
        addDisposable(RxSubscribers.subscribeObservable(accessStream, DiscoverHandler(this, 15)))

        // PREMIUM PROMO
        loadPremiumPromo()

        // WEB SURVEY
        val surveyConfig = remoteConfig.get(WebSurveyConfig::class)
        // This cast and the WebSurveyStoreImpl cast below require the concrete implementations.
        // Any other implementation makes construction fail with ClassCastException.
        val userManagerImpl = userManager as UserManagerImpl
        val profiles = userManagerImpl.profileStore().observe()
        val profilesFiltered = do2(profiles, LambdaTransform(13, ProfileFilter(userManagerImpl, 0)), 0)
        // The config is read once here, so minSessions stays fixed for this model even if remote
        // config changes later.
        val threshold = surveyConfig.minSessions
        val eligible: um2 = vo2(profilesFiltered, LambdaTransform(14, ThresholdCheck(threshold)), 0)
        val eligibleDistinct = eligible.k()
        val accessDistinct = accessManager.hasAccess().k()
        val surveyStore = webSurveyStore as WebSurveyStoreImpl
        val surveyLink = surveyConfig.surveyLink
        val completion = d60()
        surveyStore.completedSurveys.f(completion)
        val completionDistinct = completion.h().k()
        val surveyState: um2 = vo2(completionDistinct, LambdaFunction(4, SurveyLinkMapper(surveyLink, 8)), 0)
        val surveyStateDistinct = surveyState.k()
        // SurveyConfigCombiner builds the survey state from three inputs: profile eligibility
        // against minSessions, access, and the completed-survey state mapped with surveyLink.
        // DiscoverConsumer case 4 receives the result.
        val surveyCombined = um2.h(
            eligibleDistinct,
            accessDistinct,
            surveyStateDistinct,
            LambdaFunction3(SurveyConfigCombiner(surveyConfig, 1), 1)
        )
        val surveyResult = surveyCombined.q(scheduler)
        addDisposable(RxSubscribers.subscribeObservable(surveyResult, DiscoverConsumer(this, 4)))

        // promoState already starts as PromoState(); this posts another default value after the
        // survey stream is wired.
        BaseViewModel.postState(promoState, PromoState())

        // POPULAR BOOKS
        val popularBooksConfig = remoteConfig.get(PopularBooksConfig::class)
        // Popular books load only when the config is enabled, the title check passes and itemIds
        // is not empty. For example, three ids mean getBooks asks for all three. With
        // preloadEnabled, three download calls are also merged into one completable subscription.
        if (popularBooksConfig.isEnabled && !e.j(popularBooksConfig.title)) {
            val bookIds = popularBooksConfig.itemIds
            if (bookIds.isNotEmpty()) {
                val books = contentManager.getBooks(bookIds).c(scheduler)
                addDisposable(RxSubscribers.subscribeSingle(books, ConfigCallback(26, this, popularBooksConfig)))
                if (popularBooksConfig.preloadEnabled) {
                    val downloads = bookIds.map { bookDownloadingManager.download(it) }
                    addDisposable(RxSubscribers.subscribeCompletable(uv0(downloads, 0)))
                }
            }
        }

        // DISCOVERY SECTION
        val discoverySectionConfig = remoteConfig.get(DiscoverySectionConfig::class)
        // Both conditions are read once here, so a user who joins the audience later gets the
        // section only when a new model is built.
        if (discoverySectionConfig.isEnabled && userManager.isInAudience(discoverySectionConfig.audience)) {
            BaseViewModel.updateState(discoverForYouState, SectionTitleUpdater(discoverySectionConfig, 7))
            val libraryBooks = libraryManager.getBooks()
            val profileRoles = userManager.profileStore().observe()
            val rolesDistinct = vo2(profileRoles, LambdaTransform(1, UserMappers.ROLE_MAPPER), 0).k()
            // Library books and role changes are combined by SectionCombiner, which receives this
            // model and the config. subscribeSilently is given no consumer, so no callback
            // receives the combined value through the subscription itself.
            val sections = um2.i(
                libraryBooks,
                rolesDistinct,
                LambdaBiFunction(SectionCombiner(8, this, discoverySectionConfig), 9)
            ).q(scheduler)
            addDisposable(RxSubscribers.subscribeSilently(sections))
        }
    }

    /**
     * Assigned only after the first init block finishes. The second flag is read at construction
     * from the preferences key is_discover_banners_hidden, and BannerCallback cases 8, 9 and 10
     * all bind this model.
     */
    val bannersState = StateLiveData(
        BannersState(
            false,
            PreferenceExtensions.getBoolean(
                (userPropertiesStore as UserPropertiesStoreImpl).preferences,
                "is_discover_banners_hidden"
            ),
            false,
            false,
            BannerCallback(this, 8),
            BannerCallback(this, 9),
            BannerCallback(this, 10)
        )
    )

    /**
     * Read-only view of bannersState for the screen; writes go through bannersState inside the
     * model.
     */
    val banners = LiveDataUtils.readOnly(bannersState)

    init {
        // Discount state and product prices are wired only when both DiscountConfig and
        // InfographicsConfig are enabled. loadPremiumPromo needs DiscountConfig disabled, so for a
        // given pair of config values only one of the two paths sets up.
        val infographicsConfig = remoteConfig.get(InfographicsConfig::class)
        val discountConfig = remoteConfig.get(DiscountConfig::class)
        if (discountConfig.isEnabled && infographicsConfig.isEnabled) {
            val access = accessManager.hasAccess()
            val libraryBooks = libraryManager.getBooks()
            val discountState = um2.i(
                access,
                libraryBooks,
                LambdaBiFunction(DiscountCombiner(discountConfig, 27), 10)
            ).q(scheduler)
            addDisposable(RxSubscribers.subscribeObservable(discountState, DiscoverConsumer(this, 0)))

            // Products are mapped by PRODUCTS_MAPPER and handed to pw0 with FallbackSupplier(26).
            // ConfigCallback case 25 receives the outcome together with infographicsConfig.
            val products = billingManager.getProducts()
            val productsMapped = xs6(products, LambdaFunction(23, DiscoverMappers.PRODUCTS_MAPPER), 1)
            val productsResult = pw0(productsMapped, FallbackSupplier(26), null, 1).c(scheduler)
            addDisposable(RxSubscribers.subscribeSingle(productsResult, ConfigCallback(25, this, infographicsConfig)))
        }
    }

    /**
     * Assigned after both init blocks, so the duration reported by trackLeaveEvent does not
     * include construction time.
     */
    val createdAtMillis = System.currentTimeMillis()

    /**
     * Sets isLoadingMore to true unless it already is; both null and false lead to a write.
     */
    fun showBanners() {
        if (isLoadingMore.value != true) {
            setStateValue(isLoadingMore, true)
        }
    }

    /**
     * Calls loadPremiumPromo on every resume. The products fetch is subscribed again each time,
     * while the combined access stream is subscribed only once.
     */
    override fun onResume() {
        super.onResume()

        loadPremiumPromo()

        val infoConfig = remoteConfig.get(PromoPeriodConfig::class)
        val currentDate = System.currentTimeMillis()
        // The window is inclusive at both ends and uses epoch milliseconds from the same clock. A
        // config with dateStart after dateEnd never matches. The first resume inside the window
        // subscribes; later resumes keep that subscription.
        if (!promoObserved && infoConfig.dateStart <= currentDate && currentDate <= infoConfig.dateEnd) {
            promoObserved = true
            val access = accessManager.hasAccess()
            val profiles = userManager.profileStore().observe()
            val startDates = vo2(profiles, LambdaTransform(7, UserMappers.DATE_MAPPER), 0)
            val combined = um2.i(access, startDates, LambdaBiFunction(DiscoverCombiners.PROMO_COMBINER, 8))
            val filtered = do2(combined, LambdaFunction(20, DiscoverMappers.PROMO_FILTER), 0).q(scheduler)
            val mapped = vo2(filtered, LambdaFunction(21, DiscoverConsumer(this, 5)), 0)
            addDisposable(RxSubscribers.subscribeObservable(mapped, DiscoverConsumer(this, 6)))
        }
    }

    /**
     * Chooses by ordinal: 0 checks primaryBanner categories, 1 checks secondaryBanner categories,
     * and any other type throws. For example, categoryIds [3, 7] with primaryBanner categoryIds
     * [7] give true for ordinal 0. With no state the list is empty and the answer is false.
     */
    fun hasBooksFor(type: InfographicsType): Boolean {
        val categories = infographicsState.value?.categoryIds ?: emptyList()
        val config = remoteConfig.get(InfographicsConfig::class)
        return when (type.ordinal) {
            0 -> categories.any { it in config.primaryBanner.categoryIds }
            1 -> categories.any { it in config.secondaryBanner.categoryIds }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Reports a leave event only when launchState is unset or not loaded. The first argument is
     * true when launch_count is below 2, so a count of 1 gives true and 2 gives false. The last
     * argument is milliseconds since createdAtMillis.
     */
    @t65(j44.ON_STOP)
    fun trackLeaveEvent() {
        val contentState = launchState.value
        if (contentState == null || !contentState.isLoaded()) {
            val counter = sessionsCounter
            analytics.track(
                DiscoverLeaveEvent(
                    counter.getCount("launch_count") < 2,
                    counter.getSessions(),
                    System.currentTimeMillis() - createdAtMillis
                )
            )
        }
    }

    /**
     * With no infographics state it returns before tracking or writing anything. Otherwise it
     * stores infographics_banner as true in preferences and replaces the state with a copy.
     */
    fun closeInfographicsBanner() {
        val state = infographicsState.value ?: return
        analytics.track(DiscoverEvent(context, 17))
        (userPropertiesStore as UserPropertiesStoreImpl).preferences.putBoolean("infographics_banner", true)
        setStateValue(infographicsState, InfographicsState.copyOf(state, null, true, true, 3))
    }

    /**
     * Public, so it can run again after construction. Each call resets launchState and builds and
     * subscribes every content stream anew.
     */
    fun loadDiscoverContent() {
        // Writes false only if the value is not already false; null also triggers a write.
        if (isLoadingMore.value != false) {
            setStateValue(isLoadingMore, false)
        }

        BaseViewModel.postState(launchState, DiscoverContentState())

        // Requires the concrete ContentManagerImpl; any other implementation throws
        // ClassCastException here, during construction and on later calls.
        val content = contentManager as ContentManagerImpl
        val emptyConsumer = gj2.g

        // BANNERS
        val stories = content.observeFeedStories().q(scheduler)
        val storiesStream: um2 = pn2(stories, LambdaConsumer(17, DiscoverConsumer(this, 17)), emptyConsumer)
        val storiesResult = storiesStream.v(LambdaFunction(25, DiscoverConsumer(this, 28))).q(scheduler)
        val storiesErrors = pn2(storiesResult, emptyConsumer, LambdaAction(2, DiscoverHandler(this, 4)))
        val storiesErrorsHandled = pn2(storiesErrors, emptyConsumer, LambdaAction(3, DiscoverHandler(this, 5)))
        val storiesUpdates = pn2(storiesErrorsHandled, LambdaAction(4, DiscoverHandler(this, 6)), emptyConsumer)
        addDisposable(RxSubscribers.subscribeObservable(storiesUpdates, DiscoverHandler(this, 7)))

        // CONTENT BLOCKS
        val blocks = content.discoveryBlocks.value.observe()
        val blocksMapped = vo2(blocks, LambdaMapper(0, DiscoverHandler(this, 8)), 0).q(scheduler)
        val blocksUpdates = pn2(blocksMapped, LambdaAction(5, DiscoverHandler(this, 9)), emptyConsumer)
        val blocksErrors = pn2(blocksUpdates, emptyConsumer, LambdaAction(6, DiscoverHandler(this, 10)))
        val blocksErrorsHandled = pn2(blocksErrors, emptyConsumer, LambdaAction(7, DiscoverConsumer(this, 7)))
        addDisposable(RxSubscribers.subscribeObservable(blocksErrorsHandled, DiscoverConsumer(this, 8)))

        // Collections, insights and challenges each chain their own block of DiscoverConsumer
        // cases: 9 to 13, 14 to 18, and 19 to 22.
        val collections = content.observeCollections().q(scheduler)
        val collectionsUpdates = pn2(collections, LambdaAction(8, DiscoverConsumer(this, 9)), emptyConsumer)
        val collectionsErrors = pn2(collectionsUpdates, emptyConsumer, LambdaConsumer(18, DiscoverConsumer(this, 10)))
        val collectionsErrorsHandled =
            pn2(collectionsErrors, emptyConsumer, LambdaConsumer(19, DiscoverConsumer(this, 11)))
        val collectionsResult = pn2(collectionsErrorsHandled, LambdaConsumer(20, DiscoverConsumer(this, 12)), emptyConsumer)
        addDisposable(RxSubscribers.subscribeObservable(collectionsResult, DiscoverConsumer(this, 13)))

        val insights = content.observeInsights().q(scheduler)
        val insightsUpdates = pn2(insights, LambdaConsumer(21, DiscoverConsumer(this, 14)), emptyConsumer)
        val insightsErrors = pn2(insightsUpdates, emptyConsumer, LambdaConsumer(22, DiscoverConsumer(this, 15)))
        val insightsErrorsHandled = pn2(insightsErrors, emptyConsumer, LambdaConsumer(23, DiscoverConsumer(this, 16)))
        addDisposable(RxSubscribers.subscribeObservable(insightsErrorsHandled, DiscoverConsumer(this, 18)))

        // CHALLENGES
        val challenges = challengesManager.observeChallenges().q(scheduler)
        val challengesUpdates = pn2(challenges, LambdaConsumer(24, DiscoverConsumer(this, 19)), emptyConsumer)
        val challengesErrors = pn2(challengesUpdates, emptyConsumer, LambdaConsumer(25, DiscoverConsumer(this, 20)))
        val challengesErrorsHandled =
            pn2(challengesErrors, emptyConsumer, LambdaConsumer(26, DiscoverConsumer(this, 21)))
        addDisposable(RxSubscribers.subscribeObservable(challengesErrorsHandled, DiscoverConsumer(this, 22)))

        // PERSONAL PROGRAM
        val program = userManager.observePersonalProgram()
        val programResult = program.n(LambdaFunction(24, DiscoverConsumer(this, 23))).q(scheduler)
        val programUpdates = pn2(programResult, LambdaConsumer(27, DiscoverConsumer(this, 24)), emptyConsumer)
        val programErrors = pn2(programUpdates, emptyConsumer, LambdaConsumer(28, DiscoverConsumer(this, 25)))
        val programErrorsHandled = pn2(programErrors, emptyConsumer, LambdaConsumer(29, DiscoverConsumer(this, 26)))
        val programStream = pn2(programErrorsHandled, LambdaAction(0, DiscoverConsumer(this, 27)), emptyConsumer)
        addDisposable(RxSubscribers.subscribeObservable(programStream, DiscoverConsumer(this, 29)))

        // USER UPDATES
        val userUpdates = UserManagerExtensions.observeUserUpdates(userManager).q(scheduler)
        val userSwitched = userUpdates.l(LambdaFunction(26, DiscoverHandler(this, 0))).k()
        val userMapped: um2 = vo2(userSwitched, LambdaFunction(27, DiscoverMappers.USER_CHANGE_MAPPER), 0)
        val userResult = userMapped.n(LambdaFunction(28, DiscoverHandler(this, 1)))
        val userResultMapped = vo2(userResult, LambdaFunction(29, DiscoverMappers.USER_RESULT_MAPPER), 0)
        val userStream = pn2(userResultMapped, LambdaAction(1, DiscoverHandler(this, 2)), emptyConsumer)
        addDisposable(RxSubscribers.subscribeObservable(userStream, DiscoverHandler(this, 3)))
    }

    /**
     * Runs from the first init block and from every onResume, and checks the config again on each
     * call. When InfographicsConfig is enabled and DiscountConfig is disabled, the access and
     * active-subscription combination is subscribed only on the first such call. The products
     * fetch for DiscoverHandler case 17 is subscribed on every call.
     */
    fun loadPremiumPromo() {
        val cfg = remoteConfig.get(InfographicsConfig::class)
        if (cfg.isEnabled && !remoteConfig.get(DiscountConfig::class).isEnabled) {
            val access = accessManager.hasAccess()
            val activeSubscription = contentManager.getActiveSubscription()
            val combined = um2.i(
                access,
                activeSubscription,
                LambdaBiFunction(DiscoverCombiners.DISCOUNT_COMBINER, 11)
            )
            if (!premiumPromoObserved) {
                premiumPromoObserved = true
                val combinedResult = combined.q(scheduler)
                addDisposable(RxSubscribers.subscribeObservable(combinedResult, DiscoverHandler(this, 16)))
            }

            val products = billingManager.getProducts()
            val productsMapped = xs6(products, LambdaMapper(1, DiscoverMappers.DISCOUNT_PRODUCTS_MAPPER), 1)
            val productsResult = pw0(productsMapped, FallbackSupplier(27), null, 1).c(scheduler)
            addDisposable(RxSubscribers.subscribeSingle(productsResult, DiscoverHandler(this, 17)))
        }
    }

}
