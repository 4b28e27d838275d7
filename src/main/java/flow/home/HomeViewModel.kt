/*
 * Holds the home screen's tab state and reacts to access and library changes. Construction bumps a
 * stored open counter, seeds subscriptionStatus from remote config and starts three Rx
 * subscriptions, each observed on scheduler, whose results go to HomeViewModelAction with codes 1,
 * 2 and 4. selectScreen handles tab changes: a new tab updates the tracked context, sends an
 * analytics event and is stored in currentScreen, while reselecting Explore with activate
 * navigates. Each call then recomputes renewalPromoVisible.
 */
package flow.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import project.analytics.events.HeadwayContext
import project.entity.user.SubscriptionStatus
import project.presentation.BaseViewModel
import unnamed.AccessManager
import unnamed.Analytics
import unnamed.BillingManager
import unnamed.CompletedTest
import unnamed.ConfigKey
import unnamed.ContentManager
import unnamed.ContextTracker
import unnamed.ContextTrackerImpl
import unnamed.DefaultErrorHandler
import unnamed.ElementStep
import unnamed.EmptyFunctions
import unnamed.EventChannel
import unnamed.ExploreDestination
import unnamed.FilterStep
import unnamed.FunctionAdapter
import unnamed.HomeEvent
import unnamed.HomeLambdas
import unnamed.HomeViewModelAction
import unnamed.LazyViews
import unnamed.LibraryManager
import unnamed.LibraryManagerImpl
import unnamed.LiveDataHolder
import unnamed.MapStep
import unnamed.MarketReviewListener
import unnamed.Navigation
import unnamed.PeekStep
import unnamed.PreferenceStorage
import unnamed.RemoteConfig
import unnamed.RemoteConfigImpl
import unnamed.RxSubscriptions
import unnamed.Scheduler
import unnamed.SessionsStore
import unnamed.UserManager
import unnamed.UserField
import unnamed.UserManagerImpl

/**
 * libraryManager is used only by the library subscription in init and, unlike the other
 * constructor values, is not kept as a property.
 */
class HomeViewModel(
    libraryManager: LibraryManager,
    contentManager: ContentManager,
    billingManager: BillingManager,
    contextTracker: ContextTracker,
    sessionsStore: SessionsStore,
    accessManager: AccessManager,
    remoteConfig: RemoteConfig,
    userManager: UserManager,
    analytics: Analytics,
    scheduler: Scheduler
) : BaseViewModel(HeadwayContext.HOME) {

    val contentManager = contentManager
    val billingManager = billingManager
    val contextTracker = contextTracker
    val sessionsStore = sessionsStore
    val accessManager = accessManager
    val remoteConfig = remoteConfig
    val userManager = userManager
    val analytics = analytics
    val scheduler = scheduler

    /**
     * The selected tab, which selectScreen compares against to tell a switch from a reselect.
     */
    val currentScreen = LiveDataHolder<HomeScreen>()
    val screenEvents = LiveDataHolder<HomeScreen>()
    val screenCounter = EventChannel<Int>(1)

    val renewalPromoVisible = LiveDataHolder<Boolean>()

    val subscriptionStatus = LiveDataHolder<Boolean>()
    /**
     * Starts as active and auto-renewing, so until something reassigns it, selectScreen sets
     * renewalPromoVisible to false.
     */
    var subscriptionStatusValue = SubscriptionStatus(true, true)
    var completedTest: CompletedTest? = null

    val lazyState = LazyViews.create(MarketReviewListener(this, 21))

    /**
     * The counter is read, incremented and written back with SharedPreferences apply, so a stored
     * 4 becomes 5 without a synchronous disk write.
     */
    init {
        // Count how often the home screen was opened
        sessionsStore.getCount("home_count").plus(1).let {
            (sessionsStore.storage as PreferenceStorage).preferences.edit().putInt("home_count", it).apply()
        }

        subscriptionStatus.value = (remoteConfig as RemoteConfigImpl).get(ConfigKey::class).state

        // Access status, delivered on scheduler, is filtered first by action 0 and then by
        // STATUS_FILTER below; only items both accept reach action 1.
        val statusFilter = FilterStep(
            ElementStep(accessManager.observeStatus()).observeOn(scheduler),
            FunctionAdapter(26, HomeViewModelAction(this, 0)),
            0
        )
        trackJob(
            RxSubscriptions.subscribeMaybe(
                FilterStep(statusFilter, FunctionAdapter(27, HomeLambdas.STATUS_FILTER), 0),
                HomeViewModelAction(this, 1)
            )
        )

        // The first mapping runs before the hop to scheduler and the second after it, so
        // RESULT_MAPPER and action 2 run on scheduler.
        trackJob(
            RxSubscriptions.subscribeFlowable(
                MapStep(
                    MapStep(
                        (libraryManager as LibraryManagerImpl).observeLibrary(),
                        FunctionAdapter(28, HomeLambdas.LIBRARY_MAPPER),
                        0
                    ).observeOn(scheduler),
                    FunctionAdapter(29, HomeLambdas.RESULT_MAPPER),
                    0
                ),
                HomeViewModelAction(this, 2)
            )
        )

        // A second subscription to the same status stream, not subject to the filters above, so
        // statuses those filters drop still arrive here.
        trackJob(
            RxSubscriptions.subscribeFlowable(
                PeekStep(
                    accessManager.observeStatus().observeOn(scheduler),
                    FunctionAdapter(21, HomeViewModelAction(this, 3)),
                    EmptyFunctions.EMPTY_ACTION
                ),
                HomeViewModelAction(this, 4)
            )
        )
    }


    /**
     * Runs on each resume, stamping user field 9 with the current time; success is ignored and
     * errors go to the default handler.
     */
    override fun onResume() {
        trackJob(
            (userManager as UserManagerImpl).updateFields(UserField(System.currentTimeMillis(), 9))
                .subscribe(EmptyFunctions.EMPTY_ACTION, DefaultErrorHandler.INSTANCE)
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart() {
    }

    override fun onReset() {
        // Uses the view's state context, unlike selectScreen, which sends with the screen's context.
        analytics.send(HomeEvent(state, 24))
    }

    /**
     * Every when branch returns its input, so the chosen tab is page itself. With
     * subscriptionStatusValue active and auto-renewing the promo flag is false; if either is false
     * it takes remoteConfig's renewalPromo.enabled.
     */
    fun selectScreen(page: HomeScreen, activate: Boolean) {
        when (page) {
            HomeScreen.FOR_YOU -> HomeScreen.FOR_YOU
            HomeScreen.EXPLORE -> HomeScreen.EXPLORE
            HomeScreen.LIBRARY -> HomeScreen.LIBRARY
            HomeScreen.PROFILE -> HomeScreen.PROFILE
        }.apply {
            if (currentScreen.value != this) {
                (contextTracker as ContextTrackerImpl).track(when (this) {
                    HomeScreen.FOR_YOU -> HeadwayContext.HOME
                    HomeScreen.EXPLORE -> HeadwayContext.EXPLORE
                    HomeScreen.LIBRARY -> HeadwayContext.LIBRARY
                    HomeScreen.PROFILE -> HeadwayContext.ACTIVITY
                })
                analytics.send(when (this) {
                    HomeScreen.FOR_YOU -> HomeEvent(context, 23)
                    HomeScreen.EXPLORE -> HomeEvent(context, 22)
                    HomeScreen.LIBRARY -> HomeEvent(context, 25)
                    HomeScreen.PROFILE -> HomeEvent(context, 26)
                })
                // Stored last, so a repeat call with the same page takes the reselect branch
                // instead.
                currentScreen.value = this
            } else if (activate) {
                when (this) {
                    HomeScreen.EXPLORE -> Navigation.navigate(this@HomeViewModel, ExploreDestination.INSTANCE, context)
                    else -> {}
                }
            }
        }

        // Shown only to users without an active auto-renewing subscription
        BaseViewModel.updateValue(
            renewalPromoVisible,
            if (subscriptionStatusValue.isAutoRenewing && subscriptionStatusValue.isActive) false
            else (remoteConfig as RemoteConfigImpl).get(ConfigKey::class).renewalPromo.enabled
        )
    }
}
