/*
 * Sets up the process at launch: it starts Firebase and App Check, starts the global dependency
 * container exactly once, then launches long-running collectors in the app scope that pass
 * session, locale and subscription changes to callbacks and analytics. The container-backed fields
 * are resolved through ArgumentValidator.resolve with this application's scope, so in onCreate
 * each is first read only after the container block has run. The class also supplies Coil's image
 * loader and WorkManager's configuration.
 */
package app

import android.app.Application
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import androidx.work.Configuration
import coil3.ImageLoader
import coil3.transition.CrossfadeTransition
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.TimeZone
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import unnamed.AccessManager
import unnamed.Analytics
import unnamed.AnalyticsUpdate
import unnamed.AppInitCallback
import unnamed.AppScopeProvider
import unnamed.ArgumentValidator
import unnamed.CatchingFlow
import unnamed.CombinedCallbacks
import unnamed.ContainerAlreadyStartedException
import unnamed.DependencyApplication
import unnamed.DependencyContext
import unnamed.ErrorHandler
import unnamed.Flows
import unnamed.ImageExtras
import unnamed.ImageLoaderBuilder
import unnamed.ImageLoaderProvider
import unnamed.LocaleProvider
import unnamed.OnEachFlow
import unnamed.OwnerProvider
import unnamed.ProcessLifecycleHolder
import unnamed.ScopeResolver
import unnamed.SessionStore
import unnamed.SessionTracker

open class HeadwayApp : Application(), ImageLoaderProvider, Configuration.Provider {

    /**
     * Each lazy field below is resolved once, on first read, and the SYNCHRONIZED mode makes
     * racing first reads share a single instance.
     */
    private val api by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ArgumentValidator.resolve(AccessManager::class.java, ScopeResolver.scopeOf(this), null, null) as AccessManager
    }
    val tracker: Analytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ArgumentValidator.resolve(Analytics::class.java, ScopeResolver.scopeOf(this), null, null) as Analytics
    }
    /**
     * FirebaseCrashlytics.getInstance needs the default FirebaseApp, and this field is first read
     * at the end of onCreate, after initializeApp.
     */
    private val store by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FirebaseCrashlytics.getInstance() }
    private val localeProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ArgumentValidator.resolve(LocaleProvider::class.java, ScopeResolver.scopeOf(this), null, null) as LocaleProvider
    }
    val userStateRepository: SessionStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ArgumentValidator.resolve(SessionStore::class.java, ScopeResolver.scopeOf(this), null, null) as SessionStore
    }
    val appScope: AppScopeProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ArgumentValidator.resolve(AppScopeProvider::class.java, ScopeResolver.scopeOf(this), null, null) as AppScopeProvider
    }

    /** WorkManager builds the app's workers through the container (its worker definitions). */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(KoinWorkerFactory()).build()

    override fun newImageLoader(context: Context): ImageLoader {
        val builder = ImageLoaderBuilder(context)
        // Every image built by this loader gets a crossfade transition lasting 200 milliseconds.
        builder.extras.values[ImageExtras.transitionKey] = CrossfadeTransition.Factory(200)
        return builder.build()
    }

    /** Facebook's SDK starts from its provider, before onCreate: its domain is set first. */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        FacebookSdk.setFacebookDomain(getString(com.miretra.books.R.string.facebook_domain))
    }

    override fun onCreate() {
        super.onCreate()
        // Firebase comes first: the container's Firebase clients need the default app. App Check
        // attests with Play Integrity; its tokens refresh by themselves when the app's data
        // collection is enabled.
        FirebaseApp.initializeApp(this)
        FirebaseAppCheck.getInstance().installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance())
        // The setup callback is built before the lock but runs only inside it, against the new
        // application.
        val setup = AppInitCallback(this, 0)
        // Starts the global dependency container; starting it twice is an error.
        synchronized(DependencyContext.lock) {
            val application = DependencyApplication()
            // The check and the assignment share the lock, so two racing starts cannot both
            // install a container: the second one throws.
            if (DependencyContext.container != null) {
                throw ContainerAlreadyStartedException()
            }
            DependencyContext.container = application.container
            // setup runs before createEagerInstances, so whatever it configures is in place when
            // the eager instances are built, and all of it happens while the lock is held.
            setup.invoke(application)
            application.container.createEagerInstances()
        }
        // The session tracker follows the whole process lifecycle rather than any single activity.
        ProcessLifecycleHolder.instance.lifecycle.addObserver(SessionTracker(this))
        val callbacks = ArgumentValidator.resolve(CombinedCallbacks::class.java, ScopeResolver.scopeOf(this), null, null) as CombinedCallbacks
        // Each stream below is wrapped with a per-item action, then with an error handler, and
        // launched in appScope.scope. userStateRepository.state is collected three times, each
        // time independently with its own action.
        Flows.launchIn(
            CatchingFlow(
                OnEachFlow(userStateRepository.state, OwnerProvider(7, null, this, callbacks), 3),
                ErrorHandler(3, null, 4),
                1
            ),
            appScope.scope
        )
        Flows.launchIn(
            CatchingFlow(OnEachFlow(userStateRepository.state, AnalyticsUpdate(this, null, 2), 3), ErrorHandler(3, null, 6), 1),
            appScope.scope
        )
        Flows.launchIn(
            CatchingFlow(OnEachFlow(localeProvider.localeChanges, AnalyticsUpdate(this, null, 3), 3), ErrorHandler(3, null, 7), 1),
            appScope.scope
        )
        // subscriptionStatus is an RxJava 3 source, and asFlow turns it into a Flow so it can go
        // through the same wrappers.
        Flows.launchIn(
            CatchingFlow(OnEachFlow(api.subscriptionStatus().asFlow(), AnalyticsUpdate(this, null, 1), 3), ErrorHandler(3, null, 5), 1),
            appScope.scope
        )
        // The time zone abbreviation is "GMT" plus the current ZoneOffset. For example, +02:00
        // gives "GMT+02:00", and a zero offset prints as "Z", giving "GMTZ". The carrier name
        // falls back to "" when the phone service is not a TelephonyManager. The two app version
        // values are fixed constants.
        val map = mapOf("device_name" to Build.MODEL, "os_version" to Build.VERSION.SDK_INT, "device_time_zone_name" to TimeZone.getDefault().getID(), "device_time_zone_abbrev" to ("GMT" + OffsetDateTime.now(ZoneId.systemDefault()).offset), "device_cpu_cores" to Runtime.getRuntime().availableProcessors(), "device_carrier_name" to ((getSystemService("phone") as? TelephonyManager)?.networkOperatorName ?: ""), "app_version_long" to 317902000, "app_version_short" to "3.179.2", "app_language" to localeProvider.source.currentLocale().language, "app_locale" to localeProvider.source.currentLocale().toLanguageTag())
        // The device and app version go to every analytics client as user properties.
        appScope.scope.launch { tracker.track(map) }
        Flows.launchIn(
            CatchingFlow(OnEachFlow(userStateRepository.state, AnalyticsUpdate(this, null, 0), 3), ErrorHandler(3, null, 3), 1),
            appScope.scope
        )
        // With nobody signed in, the tracker user ids and the crash reports' user id are both
        // skipped.
        val a2 = userStateRepository.customerUserId()
        if (a2 != null) {
            // The same customer id is set on every analytics client and then on the crash
            // reporter.
            for (client in tracker.clients) {
                client.setUserId(a2)
            }
            store.setUserId(a2)
        }
    }
}
