package unnamed

import android.app.Application
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import feature.onboarding_journey.steps.age.JourneyAgeViewModel
import flow.main.MainFlowViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.binds
import org.koin.dsl.module
import project.entity.system.JourneyData
import project.entity.system.Subscriptions

/**
 * What the dependency container defines: every class that the app resolves, built from the classes
 * the app has. The application starts the container with these modules.
 */
object ContainerModules {

    /** The application's own services, one each for the process. */
    val appModule = module {
        single { AppScopeProvider() }
        single { LocaleProvider(androidContext()) }
        single<Scheduler> { AndroidSchedulers.mainThread() }
        single { JourneyData() }
        single { DeviceSecurityInfo(androidContext()) } binds arrayOf(DeviceInfo::class, CombinedCallbacks::class)
    }

    /**
     * Analytics with the app's five analytics clients (Amplitude, Facebook's app events, Firebase
     * Analytics, AppsFlyer, Segment), the same clients as the receivers of a new push token, and
     * the remote configuration (Firebase Remote Config).
     */
    val analyticsModule = module {
        single {
            val application = androidApplication()
            Analytics(
                listOf(
                    AnalyticsTracker(application),
                    AnalyticsTracker(application, 1),
                    AnalyticsTracker(application, 2),
                    AppsFlyerClient(application),
                    SegmentClient(application),
                )
            )
        } binds arrayOf(EventLogger::class, EventTracker::class)
        single { TokenReceivers(get<Analytics>().clients.toTypedArray<TokenReceiver>()) }
        single { ScreenAnalytics(get()) }
        single<Tracker> { ScreenViewTracker(get()) }
        single { UserPropertiesApplier(get()) }
        single { PropertiesStore(Schedulers.io()) }
        single { RemoteConfigImpl(FirebaseRemoteConfig.getInstance()) } binds arrayOf(
            RemoteConfig::class, ConfigService::class, ConfigSource::class, RemoteConfigStore::class,
            RemoteConfigSource::class, DefaultRemoteConfig::class, IRemoteConfigRepository::class,
        )
        single { get<RemoteConfig>().get(Subscriptions::class) }
    }

    /** The user's account, purchases, access and content, kept on the device. */
    val managersModule = module {
        single(createdAtStart = true) { BillingRepository(androidApplication(), get<Subscriptions>()) } binds arrayOf(BillingManager::class)
        single { SubscriptionRepository(androidContext()) }
        single { LibraryRepository(androidContext()) } binds arrayOf(LibraryManager::class, ProgressRepository::class)
        single { ContentRepository(androidContext()) } binds arrayOf(ContentManager::class)
        single { RepetitionManagerImpl(androidContext()) } binds arrayOf(RepetitionManager::class)
        single { PmfSurveyManager(androidContext()) }
        single { SettingsStore(androidContext()) }
        single { SessionStoreImpl(androidContext()) } binds arrayOf(SessionStore::class)
        single { UserRepository(androidContext(), get()) }
        single<UserManager> { UserManagerImpl(get(), get()) }
        single { AccessManager(get(), get(), get()) }
        single { ChallengesManager(androidContext(), get(), get()) }
        single { IntroChallengeManager(get()) }
        single { GoalsTracker(androidContext(), get()) }
        single { Preferences(androidContext(), get()) }
        single { AuthManager(androidContext(), get()) }
        single { SignInAnonymouslyUseCase(get()) }
        single { SignInBySocialAuthProviderUseCase(get()) }
        single { SessionManager(get(), get()) }
    }

    /**
     * The launcher activity's view model, with the first screen of a new user (the onboarding
     * journey, whose host, ExitToastFragment, shows the steps) and of a returning one (home), and
     * the launch's deep links (LaunchViewModel) with what they need.
     */
    val startModule = module {
        single { DefaultLinkResolver() }
        single { ApiServiceImpl(get()) } binds arrayOf(ApiService::class)
        single { ConnectionHelperImpl(androidContext()) } binds arrayOf(ConnectionHelper::class)
        single { TrialStateImpl(androidContext()) } binds arrayOf(TrialState::class)
        single { ContentAccessService() } binds arrayOf(ContentService::class)
        single { AuthCoordinator(get()) }
        single { UserStatsManagerImpl() }
        factory {
            LaunchViewModel(
                get(), AppLoader(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), inject(), Router(), get(), get(), get(), get(),
            )
        }
        single { AchievementTracker(androidContext(), get(), Schedulers.io()) }
        viewModel { MainFlowViewModel(AchievementDispatcher(), get(), get(), AndroidSchedulers.mainThread()) }
        viewModel { AppViewModel(MainRouterScreen(25), HomeScreens.home(), get(), get()) }
    }

    /** The onboarding journey's steps. */
    val journeyModule = module {
        viewModel { JourneyAgeViewModel(get(), get(), get()) }
    }

    /** The app's modules, with those of the parts that define their own. */
    val modules: List<Module> =
        listOf(
            appModule,
            analyticsModule,
            managersModule,
            startModule,
            journeyModule,
            playbackModule,
            backgroundModule,
            paymentModule,
            onboardingModule,
            onboardingScreensModule,
            authModule,
            readingModule,
            engagementModule,
            homeModule,
            viewsModule,
            restModule,
            backendModule,
            userSyncModule,
        )

    /** The view models' screen tracker: the screen a view model starts is reported as viewed. */
    private class ScreenViewTracker(private val screens: ScreenAnalytics) : ScreenTracker {
        override fun trackEnter() {}

        override fun trackExit() {}

        override fun track(context: AnalyticsContext) = screens.trackContext(context)
    }
}
