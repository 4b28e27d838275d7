package app

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import com.android.vending.billing.InAppBillingService
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.FirebaseApp
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.DependencyContext

/**
 * The application of every Robolectric test (robolectric.properties): HeadwayApp, started after
 * the dependency container and Firebase of the previous test are stopped, since Robolectric makes a
 * new application for each test in one process. Facebook's init provider runs first, as Android
 * runs the manifest's providers before the application's onCreate. A test process has no default
 * handler of uncaught exceptions (on a device, the one that ends the app): the one set here prints
 * them, and Crashlytics' handler hands them on to it. The device has the store's billing service
 * (its stand-in, which takes no payment), as a device with the Play Store has.
 */
open class TestHeadwayApp : HeadwayApp() {
    override fun onCreate() {
        DependencyContext.container = null
        FirebaseApp.clearInstancesForTest()
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.miretra.books.FacebookInitProvider")
        Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
        installStore()
        super.onCreate()
    }

    /**
     * Robolectric ends each test's application here: its container stops while the test's Android
     * still runs, and its Firebase goes, so a test on another application starts with none. What the
     * test left on the main looper runs first, as Robolectric would drop it: a dropped dispatch of
     * Compose's main dispatcher (one a process) leaves it stalled, and no later test recomposes. A
     * task that fails there, on what the test has closed, goes as it would have gone unrun.
     */
    override fun onTerminate() {
        val main = shadowOf(Looper.getMainLooper())
        while (!main.isIdle) runCatching { main.runOneTask() }
        DependencyContext.container = null
        FirebaseApp.clearInstancesForTest()
        super.onTerminate()
    }

    private fun installStore() {
        val store = ComponentName("com.android.vending", InAppBillingService::class.java.name)
        shadowOf(packageManager).addServiceIfNotPresent(store)
        shadowOf(packageManager).addIntentFilterForService(store, IntentFilter(InAppBillingService.ACTION_BIND))
        val bind = Intent(InAppBillingService.ACTION_BIND).setPackage(store.packageName).setComponent(store)
        val binder = Robolectric.setupService(InAppBillingService::class.java).onBind(bind)
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(bind, store, binder)
        // Play services are not on the device: their advertising id service, which apps ask for
        // once the Play Store is there, cannot be bound.
        shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START")
    }
}
