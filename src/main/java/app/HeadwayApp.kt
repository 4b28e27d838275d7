package app

import android.app.Application
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.TimeZone
import unnamed.AccessRepository
import unnamed.AnalyticsTracker
import unnamed.AnalyticsTracker2
import unnamed.AnalyticsUpdate
import unnamed.AppEventSetup
import unnamed.AppImageLoader
import unnamed.AppInitCallback
import unnamed.AppScopeProvider
import unnamed.AppServices
import unnamed.ArgumentValidator
import unnamed.BookMerger
import unnamed.CacheWriter
import unnamed.CatchingFlow
import unnamed.ClientIdSource
import unnamed.CombinedCallbacks
import unnamed.ComponentInstance
import unnamed.ConfigProvider
import unnamed.ContainerAlreadyStartedException
import unnamed.CoroutineLauncher
import unnamed.CrashReporter
import unnamed.DependencyApplication
import unnamed.DependencyContext
import unnamed.ErrorCollector
import unnamed.ErrorHandler
import unnamed.FlowErrorSink
import unnamed.FlowSwitch
import unnamed.Flows
import unnamed.ImageExtras
import unnamed.ImageLoaderBuilder
import unnamed.ImageLoaderProvider
import unnamed.ImageTransition
import unnamed.InitSync
import unnamed.InstallIdHolder
import unnamed.LocaleProvider
import unnamed.OnEachFlow
import unnamed.OwnerProvider
import unnamed.ProcessLifecycleHolder
import unnamed.RemoteConfigSource
import unnamed.ScopeResolver
import unnamed.ServiceComponent
import unnamed.ServiceContainer
import unnamed.SessionReporter
import unnamed.SessionRepository
import unnamed.SessionTracker
import unnamed.StartupTracker
import unnamed.StartupWorker
import unnamed.SuspendAction
import unnamed.SuspendLambdaDispatcher
import unnamed.UserStateRepository

/**
 * Each dependency below is resolved from the dependency container on first access and then cached;
 * onCreate touches them only after the container has been started.
 */
class HeadwayApp : Application(), ImageLoaderProvider {

    private val api by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ArgumentValidator.resolve(AccessRepository::class.java, ScopeResolver.scopeOf(this), null, null) as AccessRepository
    }
    private val serializer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ArgumentValidator.resolve(BookMerger::class.java, ScopeResolver.scopeOf(this), null, null) as BookMerger
    }
    val tracker: AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ArgumentValidator.resolve(AnalyticsTracker::class.java, ScopeResolver.scopeOf(this), null, null) as AnalyticsTracker
    }
    private val store by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ArgumentValidator.resolve(CrashReporter::class.java, ScopeResolver.scopeOf(this), null, null) as CrashReporter
    }
    private val configSource by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ArgumentValidator.resolve(ConfigProvider::class.java, ScopeResolver.scopeOf(this), null, null) as ConfigProvider
    }
    private val clock by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ArgumentValidator.resolve(ClientIdSource::class.java, ScopeResolver.scopeOf(this), null, null) as ClientIdSource
    }
    private val installId by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ArgumentValidator.resolve(InstallIdHolder::class.java, ScopeResolver.scopeOf(this), null, null) as InstallIdHolder
    }
    private val localeProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ArgumentValidator.resolve(LocaleProvider::class.java, ScopeResolver.scopeOf(this), null, null) as LocaleProvider
    }
    val userStateRepository: UserStateRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ArgumentValidator.resolve(UserStateRepository::class.java, ScopeResolver.scopeOf(this), null, null) as UserStateRepository
    }
    val appScope: AppScopeProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ArgumentValidator.resolve(AppScopeProvider::class.java, ScopeResolver.scopeOf(this), null, null) as AppScopeProvider
    }
    private val worker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ArgumentValidator.resolve(StartupWorker::class.java, ScopeResolver.scopeOf(this), null, null) as StartupWorker
    }

    override fun newImageLoader(context: Context): AppImageLoader {
        val builder = ImageLoaderBuilder(context)
        builder.extras.values[ImageExtras.transitionKey] = ImageTransition(200)
        return builder.build()
    }

    override fun onCreate() {
        super.onCreate()
        // Must run before getInstance on the next line. The data-collection flag is read before
        // the provider is replaced and then copied into the settings.
        AppServices.initialize(this)
        val container = AppServices.getInstance().get(ServiceContainer::class.java) as ServiceContainer
        val enabled = container.app.isDataCollectionEnabled()
        container.provider = container.app.get(ServiceComponent::class.java) as ComponentInstance
        container.settings.enabled = enabled
        val setup = AppInitCallback(this, 0)
        // Starts the global dependency container; starting it twice is an error.
        synchronized(DependencyContext.lock) {
            val application = DependencyApplication()
            // The check comes before the assignment, so a second start throws and leaves the first
            // container in place.
            if (DependencyContext.container != null) {
                throw ContainerAlreadyStartedException()
            }
            DependencyContext.container = application.container
            // Setup runs after the container is published and before eager instances are created,
            // so those instances are built only once setup has returned.
            setup.invoke(application)
            application.container.createEagerInstances()
        }
        // These lookups depend on the container started above and must stay after that block.
        val sessionReporter = ArgumentValidator.resolve(SessionReporter::class.java, ScopeResolver.scopeOf(this), null, null) as SessionReporter
        val sessionRepository = ArgumentValidator.resolve(SessionRepository::class.java, ScopeResolver.scopeOf(this), null, null) as SessionRepository
        ProcessLifecycleHolder.instance.lifecycle.addObserver(SessionTracker(sessionRepository, this, sessionReporter))
        CoroutineLauncher.launch(appScope.scope, null, null, SuspendAction(this, null, 2))
        val remoteConfig = ArgumentValidator.resolve(RemoteConfigSource::class.java, ScopeResolver.scopeOf(this), null, null) as RemoteConfigSource
        remoteConfig.addListener(AppInitCallback(this, 1))
        val callbacks = ArgumentValidator.resolve(CombinedCallbacks::class.java, ScopeResolver.scopeOf(this), null, null) as CombinedCallbacks
        Flows.launchIn(
            CatchingFlow(
                OnEachFlow(userStateRepository.userState, OwnerProvider(7, null, this, callbacks), 3),
                ErrorHandler(3, null, 4),
                1
            ),
            appScope.scope
        )
        CoroutineLauncher.launch(appScope.scope, null, null, SuspendAction(this, null, 1))
        val distinctState = Flows.distinctBy(userStateRepository.userState, FlowSwitch(6), Flows.defaultEquivalence)
        Flows.launchIn(
            CatchingFlow(OnEachFlow(distinctState, ErrorCollector(this, null, 23), 3), FlowErrorSink(25), 1),
            appScope.scope
        )
        Flows.launchIn(
            CatchingFlow(OnEachFlow(userStateRepository.userState, AnalyticsUpdate(this, null, 2), 3), ErrorHandler(3, null, 6), 1),
            appScope.scope
        )
        Flows.launchIn(
            CatchingFlow(OnEachFlow(localeProvider.localeChanges, AnalyticsUpdate(this, null, 3), 3), ErrorHandler(3, null, 7), 1),
            appScope.scope
        )
        Flows.launchIn(
            CatchingFlow(OnEachFlow(api.observeAccess(), AnalyticsUpdate(this, null, 1), 3), ErrorHandler(3, null, 5), 1),
            appScope.scope
        )
        CoroutineLauncher.launch(appScope.scope, null, null, SuspendAction(this, null, 0))
        // Captured once at startup, so later time zone or locale changes are not reflected. The
        // abbreviation is "GMT" plus the ZoneOffset text: +02:00 gives "GMT+02:00", and UTC gives
        // "GMTZ" because that offset prints as "Z". A missing telephony service yields an empty
        // carrier name.
        val map = mapOf("device_name" to Build.MODEL, "os_version" to Build.VERSION.SDK_INT, "device_time_zone_name" to TimeZone.getDefault().getID(), "device_time_zone_abbrev" to ("GMT" + OffsetDateTime.now(ZoneId.systemDefault()).offset), "device_cpu_cores" to Runtime.getRuntime().availableProcessors(), "device_carrier_name" to ((getSystemService("phone") as? TelephonyManager)?.networkOperatorName ?: ""), "app_version_long" to 317902000, "app_version_short" to "3.179.2", "app_language" to localeProvider.source.currentLocale().language, "app_locale" to localeProvider.source.currentLocale().toLanguageTag())
        CoroutineLauncher.launch(appScope.scope, null, null, AppEventSetup(4, null, this, map))
        CoroutineLauncher.launch(appScope.scope, null, null, StartupTracker(1, null, this, map))
        Flows.launchIn(
            CatchingFlow(OnEachFlow(userStateRepository.userState, AnalyticsUpdate(this, null, 0), 3), ErrorHandler(3, null, 3), 1),
            appScope.scope
        )
        val analyticsTracker2 = ArgumentValidator.resolve(AnalyticsTracker2::class.java, ScopeResolver.scopeOf(this), null, null) as AnalyticsTracker2
        Flows.launchIn(OnEachFlow(userStateRepository.userState, OwnerProvider(analyticsTracker2, null, 8), 3), appScope.scope)
        CoroutineLauncher.launch(appScope.scope, null, null, SuspendLambdaDispatcher(16, null, this, analyticsTracker2))
        // With no stored id, the tracker user ids and the cache write are both skipped.
        val a2 = installId.currentId()
        if (a2 != null) {
            val trackers = tracker.trackers
            // The first five entries are assumed to exist; a shorter list throws
            // IndexOutOfBoundsException here.
            for (index in 0 until 5) {
                trackers[index].setUserId(a2)
            }
            val core = store.instance.core
            core.backgroundWorker.executor.submit(CacheWriter(core, a2, 12))
        }
        val j = worker
        val args = emptyArray<String>()
        // The worker's thread is started before its init coroutine is launched, and the coroutine
        // gets an empty argument array.
        j.thread.start()
        CoroutineLauncher.launch(j.scopeProvider.scope, null, null, InitSync(args, j, null))
    }

    companion object {
        // Sends the given parameters, stringified and merged with the optional extras.
        @JvmStatic
        suspend fun onEvent(context: HeadwayApp, event: Map<String, Any>, value: Map<String, String>?) {
            val json = context.api
            val checker = context.configSource
            val bookId = checker.current.name
            val token = context.clock
            val clientId = token.loadId()
            val locale = context.serializer
            val bookMergerValue = locale.load().resolveCategory().asString()
            // Each value goes through a string template, so a null value is sent as "null".
            val toMap = event.mapValues { "${it.value}" }
            // A null extras map counts as empty, and on a key clash the extras value replaces the
            // event value.
            val mapMerged = toMap + (value ?: emptyMap())
            json.sendRequest(bookId, clientId, bookMergerValue, mapMerged)
        }
    }
}
