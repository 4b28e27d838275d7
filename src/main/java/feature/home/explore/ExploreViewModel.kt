/*
 * Drives the explore home screen: it fills holders for content, challenges, banners, a setup
 * checklist, a promotion and gift-promo visibility from remote config, stored prefs and Rx
 * streams. Every subscription is observed on the injected scheduler, registered with
 * addDisposable, and writes its result through updateState or setState. observeState runs from the
 * first init block and again from the banner's retry callback, and it resets the loading flags
 * before subscribing again. onResume pushes into refreshRelay, which is what makes the checklist
 * recompute. Property initializers and init blocks run top to bottom, so each block can rely only
 * on members declared above it.
 */
package feature.home.explore

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.PublishSubject
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import project.presentation.BaseViewModel.Companion.assignValue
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
import unnamed.LiveDataHolder
import unnamed.OpenUrl
import unnamed.PromotionConfig
import unnamed.PromotionState
import unnamed.RemoteConfig
import unnamed.ScreenEvent
import unnamed.SetupChecklistConfig
import unnamed.SetupChecklistStore
import unnamed.UserManager
import unnamed.UserPropertiesStore
import unnamed.VideoChallengePromoConfig
import unnamed.asLiveData
import unnamed.contentRepository
import unnamed.featuredRepository
import unnamed.getFlag
import unnamed.getOfferings
import unnamed.isDismissed
import unnamed.observeUser
import unnamed.putBoolean
import unnamed.isLatest
import unnamed.loadContent
import unnamed.navigateTo
import unnamed.setState
import unnamed.subscribeMaybe
import unnamed.subscribeObservable
import unnamed.subscribeSingle
import unnamed.toCategories
import unnamed.updateState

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
    private val scheduler: Scheduler,
) : BaseViewModel(HeadwayContext.EXPLORE) {

    /**
     * Holds one loaded flag per stream in observeState. An error also sets its stream's flag, so
     * loading ends for that section whether the stream succeeds or fails.
     */
    val loadingState = LiveDataHolder(ExploreLoadingState(false, false, false, false))

    val challengesState = LiveDataHolder<Any>()

    val giftState = LiveDataHolder<Any>()

    val billingState = LiveDataHolder<Any>()

    val accessState = LiveDataHolder<Any>()

    /**
     * Any stream's error sets this to true. The content stream's next success or a new
     * observeState call sets it back to false.
     */
    val refreshing = LiveDataHolder<Boolean>()

    private val giftPromoConfig by lazy {
        remoteConfig.getConfig(GiftHeadwayConfig::class)
    }

    /**
     * This block runs before bannerState, refreshRelay and the holders below are initialized, so
     * observeState must use only members declared above this block or it will read them as null.
     */
    init {
        observeState()
    }

    /**
     * The second field comes from the persisted hidden flag. The three lambdas let the banner UI
     * open the gift promotion, dismiss it, or rerun observeState as a retry.
     */
    private val bannerState = LiveDataHolder(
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

    /**
     * The banner flags depend on the app variant. The primary variant needs only the video
     * challenge config to be enabled. Any other variant also needs the library banner config, and
     * it counts access only when the library is non-empty.
     */
    init {
        val videoChallengeConfig = remoteConfig.getConfig(VideoChallengePromoConfig::class)
        if (AppVariant.isPrimary()) {
            if (videoChallengeConfig.enabled) {
                updateState(bannerState) { it.copy(isPromoEnabled = true) }

                addDisposable(
                    accessManager.observeAccess()
                        .observeOn(scheduler)
                        .subscribeObservable { hasAccess ->
                            updateState(bannerState) { it.copy(hasAccess = hasAccess) }
                        }
                )

                // A non-empty offerings result maps to true. An empty one is filtered out, and
                // defaultIfEmpty below turns it into false, so an empty list still produces an
                // update.
                val offerings = billingManager.getOfferings().filter { it.isNotEmpty() }.map { true }
                addDisposable(
                    offerings.defaultIfEmpty(false)
                        .observeOn(scheduler)
                        .subscribeSingle { available ->
                            updateState(bannerState) {
                                // Inside this branch the config is already enabled, so the value
                                // here equals available.
                                it.copy(isOfferAvailable = available && videoChallengeConfig.enabled)
                            }
                        }
                )

                // Only the first purchases emission is used. An empty list is filtered out, so
                // isSubscribed is only ever set to true and otherwise keeps its initial value.
                val purchases = billingManager.getPurchases().firstElement().filter { it.isNotEmpty() }.map { true }
                addDisposable(
                    purchases
                        .observeOn(scheduler)
                        .subscribeMaybe { subscribed ->
                            updateState(bannerState) { it.copy(isSubscribed = subscribed) }
                        }
                )
            }
        } else {
            val libraryConfig = remoteConfig.getConfig(LibraryBannerConfig::class)
            if (libraryConfig.enabled && videoChallengeConfig.enabled) {
                updateState(bannerState) { it.copy(isPromoEnabled = true) }

                // combineLatest waits until both streams have emitted, then emits again on any
                // change to either. For example, access true with an empty library gives hasAccess
                // false.
                val access = Observable.combineLatest(accessManager.observeAccess(), libraryManager.observeLibrary()) { hasAccess, library ->
                    hasAccess && library.isNotEmpty() && libraryConfig.enabled
                }
                addDisposable(
                    access
                        .observeOn(scheduler)
                        .subscribeObservable { hasAccess ->
                            updateState(bannerState) { it.copy(hasAccess = hasAccess) }
                        }
                )

                // An empty offerings result becomes false here, the same as in the primary branch.
                val offerings = billingManager.getOfferings().filter { it.isNotEmpty() }.map { true }
                addDisposable(
                    offerings.defaultIfEmpty(false)
                        .observeOn(scheduler)
                        .subscribeSingle { available ->
                            updateState(bannerState) {
                                it.copy(isOfferAvailable = available && videoChallengeConfig.enabled)
                            }
                        }
                )

                // As in the primary branch, only a non-empty first purchases list sets
                // isSubscribed.
                val purchases = billingManager.getPurchases().firstElement().filter { it.isNotEmpty() }.map { true }
                addDisposable(
                    purchases
                        .observeOn(scheduler)
                        .subscribeMaybe { subscribed ->
                            updateState(bannerState) { it.copy(isSubscribed = subscribed) }
                        }
                )
            }
        }
    }

    /**
     * Emits on each onResume. A PublishSubject keeps no value, so subscribers see only the resumes
     * that come after they subscribe.
     */
    private val refreshRelay: PublishSubject<Unit> = PublishSubject.create()

    private val checklistState = LiveDataHolder(ExploreChecklistState(false, true))
    val checklistLiveData = checklistState.asLiveData()

    init {
        val setupChecklistConfig = remoteConfig.getConfig(SetupChecklistConfig::class)
        // The checklist is set up only when the config is enabled, isLatest matches the config
        // version and the store is not dismissed. Otherwise it keeps its initial state.
        if (setupChecklistConfig.enabled && userManager.isLatest(setupChecklistConfig.version) && !setupChecklistStore.isDismissed()) {
            // Re-evaluated on every resume
            val updates = Observable.combineLatest(refreshRelay.hide(), accessManager.observeAccess()) { _, hasAccess -> hasAccess }
            // Nothing is emitted until the first onResume. After that it emits on each resume or
            // access change. For example, a resume with access true sets isVisible to false.
            addDisposable(
                updates
                    .observeOn(scheduler)
                    .subscribeObservable { hasAccess ->
                        updateState(checklistState) {
                            it.copy(isVisible = setupChecklistConfig.enabled && !hasAccess)
                        }
                    }
            )
        }
    }

    val promotionState = LiveDataHolder(PromotionState(false, "", "", "", ""))

    private val giftBannerVisible: LiveDataHolder<Boolean>

    private val giftPromoVisible: LiveDataHolder<Boolean>

    init {
        val promotionConfig = remoteConfig.getConfig(PromotionConfig::class)
        // The title is set whether or not the promotion is enabled. Visibility needs both the
        // enabled flag and isLatest on the config version.
        updateState(promotionState) { it.copy(title = promotionConfig.title) }
        if (promotionConfig.enabled && userManager.isLatest(promotionConfig.version)) {
            updateState(promotionState) { it.copy(isVisible = true) }
        }

        // A null or blank link leaves the link field unchanged. Otherwise the link is written on
        // each profile emission, so it appears only after the profile stream first emits.
        val link = promotionConfig.link?.takeIf { !it.isBlank() }
        if (link != null) {
            addDisposable(
                userManager.observeProfile()
                    .observeOn(scheduler)
                    .subscribeObservable { _ ->
                        updateState(promotionState) { it.copy(link = link) }
                    }
            )
        }

        // Gift headway
        val giftHeadwayConfig by lazy { remoteConfig.getConfig(GiftHeadwayConfig::class) }
        // The local lazy delegate is read right here, so the config is fetched once during init. A
        // stored terminated flag hides both the banner and the promo from the start.
        giftBannerVisible = LiveDataHolder(giftHeadwayConfig.enabled && !giftHeadwayStore.prefs.getFlag("gift_headway_terminated"))
        giftPromoVisible = LiveDataHolder(giftHeadwayConfig.promoEnabled && !giftHeadwayStore.prefs.getFlag("gift_headway_terminated"))
    }

    override fun onResume() {
        super.onResume()
        // This emission is what drives the checklist to recompute.
        refreshRelay.onNext(Unit)
    }

    /**
     * Opens the fixed gift promotion URL through navigateTo and logs the open under the screen's
     * context.
     */
    fun openGiftPromotion() {
        val url = "https://onboarding.app.example/promotions/gift?utm_source=android&utm_campaign=gift_1y_90"
        navigateTo(OpenUrl(url), context)

        analytics.logEvent(GiftHeadwayEvent(context, 0))
    }

    fun dismissGiftPromotion() {
        // Persisting the flag makes the init above start both holders as false on later
        // constructions. The two updates below hide them on the current screen.
        giftHeadwayStore.prefs.putBoolean("gift_headway_terminated", true)
        updateState(giftBannerVisible) { false }
        updateState(giftPromoVisible) { false }

        analytics.logEvent(ScreenEvent(context, 29))
    }

    // Resets the error and loading flags and subscribes to every content stream again
    fun observeState() {
        // `!= false` also passes when no value was ever set, so that case is written too.
        if (refreshing.value != false) {
            refreshing.update(false)
        }
        // Clears all four loaded flags before subscribing again.
        setState(loadingState, ExploreLoadingState(false, false, false, false))

        // Combining with observeUser(true) makes the latest items emit again on each user change.
        // The user value itself is dropped.
        val featured = Observable.combineLatest(userManager.observeUser(true), contentManager.featuredRepository.observe()) { _, items -> items }
            .observeOn(scheduler)
        // Featured items set isGiftLoaded and go to giftState. observeOn comes first, so these
        // state updates run on the scheduler.
        val featuredUpdates = featured.doOnNext { updateState(loadingState) { it.copy(isGiftLoaded = true) } }
            .doOnError { updateState(loadingState) { it.copy(isGiftLoaded = true) } }
            .doOnError { refreshing.update(true) }
        addDisposable(featuredUpdates.subscribeObservable { setState(giftState, it) })

        // distinct drops duplicate items before loading. flatMapSingle starts one load per
        // emission and does not cancel earlier ones.
        val content = contentManager.contentRepository.observe().map { items -> items.distinct() }
            .flatMapSingle { items -> contentManager.loadContent(items) }
            .observeOn(scheduler)
        val contentLoading = content.doOnNext { updateState(loadingState) { it.copy(isBillingLoaded = true) } }
            .doOnError { updateState(loadingState) { it.copy(isBillingLoaded = true) } }
            .doOnError { refreshing.update(true) }
        // Apart from observeState's own reset, only this stream clears refreshing, and it does so
        // on each loaded result.
        val contentUpdates = contentLoading.doOnNext { refreshing.update(false) }
        addDisposable(contentUpdates.subscribeObservable { setState(billingState, it) })

        // Categories are built from the same content repository as the stream above. They set
        // isAccessLoaded and fill accessState.
        val categories = Observable.combineLatest(
            userManager.observeUser(true),
            contentManager.contentRepository.observe().map { items -> contentManager.toCategories(items) },
        ) { _, items -> items }
            .observeOn(scheduler)
        val categoryUpdates = categories.doOnNext { updateState(loadingState) { it.copy(isAccessLoaded = true) } }
            .doOnError { updateState(loadingState) { it.copy(isAccessLoaded = true) } }
            .doOnError { refreshing.update(true) }
        addDisposable(categoryUpdates.subscribeObservable { setState(accessState, it) })

        // Challenges fill challengesState. As with the other streams, an error still sets the
        // loaded flag and sets refreshing to true.
        val challenges = Observable.combineLatest(userManager.observeUser(true), challengesManager.observeChallenges()) { _, items -> items }
            .observeOn(scheduler)
        val challengeUpdates = challenges.doOnNext { updateState(loadingState) { it.copy(isChallengesLoaded = true) } }
            .doOnError { updateState(loadingState) { it.copy(isChallengesLoaded = true) } }
            .doOnError { refreshing.update(true) }
        addDisposable(challengeUpdates.subscribeObservable { setState(challengesState, it) })
    }
}
