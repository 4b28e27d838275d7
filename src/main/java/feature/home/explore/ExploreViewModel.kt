package feature.home.explore

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.AccessManager
import unnamed.Analytics
import unnamed.AppVariant
import unnamed.BillingManager
import unnamed.ChallengesManager
import unnamed.ContentManager
import unnamed.ExploreBannersState
import unnamed.ExploreChecklistState
import unnamed.ExploreLoadingState
import unnamed.GiftHeadwayConfig
import unnamed.GiftHeadwayEvent
import unnamed.GiftHeadwayStore
import unnamed.GoalsManager
import unnamed.LibraryBannerConfig
import unnamed.LibraryManager
import unnamed.Links
import unnamed.OpenUrl
import unnamed.PromotionConfig
import unnamed.PromotionState
import unnamed.RemoteConfig
import unnamed.ScreenEvent
import unnamed.SetupChecklistConfig
import unnamed.SetupChecklistStore
import unnamed.State
import unnamed.UserManager
import unnamed.UserPropertiesStore
import unnamed.VideoChallengePromoConfig
import unnamed.asLiveData
import unnamed.bx7
import unnamed.cg8
import unnamed.getFlag
import unnamed.is3
import unnamed.lb6
import unnamed.m93
import unnamed.mc3
import unnamed.navigateTo
import unnamed.sa3
import unnamed.subscribeMaybe
import unnamed.subscribeObservable
import unnamed.subscribeSingle
import unnamed.t83
import unnamed.ub0
import unnamed.v81

internal class ExploreViewModel(
    private val userPropertiesStore: UserPropertiesStore,
    private val challengesManager: ChallengesManager,
    private val contentManager: ContentManager,
    billingManager: BillingManager,
    accessManager: AccessManager,
    private val remoteConfig: RemoteConfig,
    private val userManager: UserManager,
    private val analytics: Analytics,
    libraryManager: LibraryManager,
    private val setupChecklistStore: SetupChecklistStore,
    private val goalsManager: GoalsManager,
    private val giftHeadwayStore: GiftHeadwayStore,
    private val links: Links,
    private val scheduler: bx7,
) : BaseViewModel(HeadwayContext.EXPLORE) {

    /**
     * All four flags start false and are reset by observeState; each content stream sets its own
     * flag when it delivers.
     */
    private val loadingState = State(ExploreLoadingState(false, false, false, false))

    private val challengesState = State<Any>()

    private val giftState = State<Any>()

    private val billingState = State<Any>()

    private val accessState = State<Any>()

    private val refreshing = State<Boolean>()

    private val giftPromoConfig by lazy {
        remoteConfig.getConfig(GiftHeadwayConfig::class)
    }

    /**
     * Property initializers and init blocks run in source order, so this runs before bannerState,
     * checklistState, promotionState and the gift states exist; observeState must not touch them.
     */
    init {
        observeState()
    }

    /**
     * The hidden flag is read only once here. The last lambda reruns observeState, so the banner
     * can retry loading.
     */
    private val bannerState = State(
        ExploreBannersState(
            false,
            userPropertiesStore.prefs.getFlag("is_discover_banners_hidden"),
            false,
            false,
            false,
            { openGiftPromotion() },
            { dismissGiftPromotion() },
            { observeState() },
        )
    )
    val bannerLiveData = bannerState.asLiveData()

    init {
        val videoChallengeConfig = remoteConfig.getConfig(VideoChallengePromoConfig::class)
        // The primary variant needs only the video challenge config. Other variants also need
        // LibraryBannerConfig enabled and a non-empty library.
        if (AppVariant.isPrimary()) {
            if (videoChallengeConfig.enabled) {
                BaseViewModel.updateState(bannerState) { it.copy(isPromoEnabled = true) }

                addDisposable(
                    accessManager.observeAccess()
                        .q(scheduler)
                        .subscribeObservable { hasAccess ->
                            BaseViewModel.updateState(bannerState) { it.copy(hasAccess = hasAccess) }
                        }
                )

                val offerings = cg8(billingManager.getOfferings(), { it.isNotEmpty() }, 1)
                addDisposable(
                    v81(offerings, { false }, null, 1)
                        .c(scheduler)
                        .subscribeSingle { available ->
                            BaseViewModel.updateState(bannerState) {
                                it.copy(isOfferAvailable = available && videoChallengeConfig.enabled)
                            }
                        }
                )

                val purchases = lb6(lb6(billingManager.getPurchases(), { it.isNotEmpty() }, 0), { true }, 1)
                addDisposable(
                    purchases
                        .e(scheduler)
                        .subscribeMaybe { subscribed ->
                            BaseViewModel.updateState(bannerState) { it.copy(isSubscribed = subscribed) }
                        }
                )
            }
        } else {
            val libraryConfig = remoteConfig.getConfig(LibraryBannerConfig::class)
            if (libraryConfig.enabled && videoChallengeConfig.enabled) {
                BaseViewModel.updateState(bannerState) { it.copy(isPromoEnabled = true) }

                // The banner counts as accessible only with access, at least one library item and
                // the library config still enabled.
                val access = t83.h(accessManager.observeAccess(), libraryManager.observeLibrary()) { hasAccess, library ->
                    hasAccess && library.isNotEmpty() && libraryConfig.enabled
                }
                addDisposable(
                    access
                        .q(scheduler)
                        .subscribeObservable { hasAccess ->
                            BaseViewModel.updateState(bannerState) { it.copy(hasAccess = hasAccess) }
                        }
                )

                val offerings = cg8(billingManager.getOfferings(), { it.isNotEmpty() }, 1)
                addDisposable(
                    v81(offerings, { false }, null, 1)
                        .c(scheduler)
                        .subscribeSingle { available ->
                            BaseViewModel.updateState(bannerState) {
                                it.copy(isOfferAvailable = available && videoChallengeConfig.enabled)
                            }
                        }
                )

                val purchases = lb6(lb6(billingManager.getPurchases(), { it.isNotEmpty() }, 0), { true }, 1)
                addDisposable(
                    purchases
                        .e(scheduler)
                        .subscribeMaybe { subscribed ->
                            BaseViewModel.updateState(bannerState) { it.copy(isSubscribed = subscribed) }
                        }
                )
            }
        }
    }

    /**
     * This must be declared before the checklist init block below, which subscribes to it.
     */
    private val refreshRelay: ub0<Unit> = ub0.create()

    private val checklistState = State(ExploreChecklistState(false, true))
    val checklistLiveData = checklistState.asLiveData()

    init {
        val setupChecklistConfig = remoteConfig.getConfig(SetupChecklistConfig::class)
        // When any of these checks fails, nothing subscribes, so checklistState keeps its initial
        // value for the life of this instance.
        if (setupChecklistConfig.enabled && userManager.isLatest(setupChecklistConfig.version) && !setupChecklistStore.isDismissed()) {
            // Re-evaluated on every resume
            val updates = t83.h(refreshRelay.h(), accessManager.observeAccess()) { _, hasAccess -> hasAccess }
            addDisposable(
                updates
                    .q(scheduler)
                    .subscribeObservable { hasAccess ->
                        BaseViewModel.updateState(checklistState) {
                            // The checklist is shown only to users without access.
                            it.copy(isVisible = setupChecklistConfig.enabled && !hasAccess)
                        }
                    }
            )
        }
    }

    private val promotionState = State(PromotionState(false, "", "", "", ""))

    private val giftBannerVisible: State<Boolean>

    private val giftPromoVisible: State<Boolean>

    init {
        val promotionConfig = remoteConfig.getConfig(PromotionConfig::class)
        // The title is copied even when the promotion stays hidden.
        BaseViewModel.updateState(promotionState) { it.copy(title = promotionConfig.title) }
        if (promotionConfig.enabled && userManager.isLatest(promotionConfig.version)) {
            BaseViewModel.updateState(promotionState) { it.copy(isVisible = true) }
        }

        // A null or blank link leaves the initial empty link in place. Otherwise the link is
        // applied only once the profile emits.
        val link = promotionConfig.link?.takeIf { !it.isBlank() }
        if (link != null) {
            addDisposable(
                userManager.observeProfile()
                    .q(scheduler)
                    .subscribeObservable { _ ->
                        BaseViewModel.updateState(promotionState) { it.copy(link = link) }
                    }
            )
        }

        // Gift headway
        val giftHeadwayConfig by lazy { remoteConfig.getConfig(GiftHeadwayConfig::class) }
        // dismissGiftPromotion persists this flag, so new instances start with both gift states
        // hidden.
        giftBannerVisible = State(giftHeadwayConfig.enabled && !giftHeadwayStore.prefs.getFlag("gift_headway_terminated"))
        giftPromoVisible = State(giftHeadwayConfig.promoEnabled && !giftHeadwayStore.prefs.getFlag("gift_headway_terminated"))
    }

    override fun onResume() {
        super.onResume()
        // Each resume pushes a value that makes the checklist visibility be computed again against
        // the latest access.
        refreshRelay.d(Unit)
    }

    fun openGiftPromotion() {
        val url = "https://onboarding.app.example/promotions/gift?utm_source=android&utm_campaign=gift_1y_90"
        navigateTo(OpenUrl(url), context)

        analytics.logEvent(GiftHeadwayEvent(context, 0))
    }

    fun dismissGiftPromotion() {
        // The flag is written before the states are cleared, so a dismissal outlives this view
        // model.
        giftHeadwayStore.prefs.putBoolean("gift_headway_terminated", true)
        BaseViewModel.updateState(giftBannerVisible) { false }
        BaseViewModel.updateState(giftPromoVisible) { false }

        analytics.logEvent(ScreenEvent(context, 29))
    }

    // Resets the error and loading flags and subscribes to every content stream again
    fun observeState() {
        // Any value other than false, including no value yet, is reset to false.
        if (refreshing.d() != false) {
            refreshing.k(false)
        }
        // The state is replaced rather than updated, so flags from an earlier run never carry
        // over.
        BaseViewModel.setState(loadingState, ExploreLoadingState(false, false, false, false))

        // Featured items feed giftState and mark isGiftLoaded.
        val featured = t83.h(userManager.observeUser(true), contentManager.featuredRepository.observe()) { _, items -> items }
            .q(scheduler)
        val featuredUpdates = m93(
            featured,
            { BaseViewModel.updateState(loadingState) { it.copy(isGiftLoaded = true) } },
            is3.g,
        )
            .l { BaseViewModel.updateState(loadingState) { it.copy(isGiftLoaded = true) } }
            .l { refreshing.k(true) }
        addDisposable(featuredUpdates.subscribeObservable { BaseViewModel.setState(giftState, it) })

        // Repository content feeds billingState and marks isBillingLoaded.
        val content = mc3(
            sa3(contentManager.contentRepository.observe(), { items -> items.distinct() }, 0),
            { items -> contentManager.loadContent(items) },
        )
            .q(scheduler)
        val contentLoading = m93(
            content,
            { BaseViewModel.updateState(loadingState) { it.copy(isBillingLoaded = true) } },
            is3.g,
        )
            .l { BaseViewModel.updateState(loadingState) { it.copy(isBillingLoaded = true) } }
            .l { refreshing.k(true) }
        // refreshing is set back to false on this stream only.
        val contentUpdates = m93(contentLoading, { refreshing.k(false) }, is3.g)
        addDisposable(contentUpdates.subscribeObservable { BaseViewModel.setState(billingState, it) })

        // Categories built from repository content feed accessState and mark isAccessLoaded.
        val categories = t83.h(
            userManager.observeUser(true),
            sa3(contentManager.contentRepository.observe(), { items -> contentManager.toCategories(items) }, 0),
        ) { _, items -> items }
            .q(scheduler)
        val categoryUpdates = m93(
            categories,
            { BaseViewModel.updateState(loadingState) { it.copy(isAccessLoaded = true) } },
            is3.g,
        )
            .l { BaseViewModel.updateState(loadingState) { it.copy(isAccessLoaded = true) } }
            .l { refreshing.k(true) }
        addDisposable(categoryUpdates.subscribeObservable { BaseViewModel.setState(accessState, it) })

        // Challenges feed challengesState and mark isChallengesLoaded.
        val challenges = t83.h(userManager.observeUser(true), challengesManager.observeChallenges()) { _, items -> items }
            .q(scheduler)
        val challengeUpdates = m93(
            challenges,
            { BaseViewModel.updateState(loadingState) { it.copy(isChallengesLoaded = true) } },
            is3.g,
        )
            .l { BaseViewModel.updateState(loadingState) { it.copy(isChallengesLoaded = true) } }
            .l { refreshing.k(true) }
        addDisposable(challengeUpdates.subscribeObservable { BaseViewModel.setState(challengesState, it) })
    }
}
