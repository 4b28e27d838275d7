package app

import com.facebook.internal.FacebookInitProvider
import com.google.firebase.FirebaseApp
import org.robolectric.Robolectric
import unnamed.DependencyContext

/**
 * The application of every Robolectric test (robolectric.properties): HeadwayApp, started after
 * the dependency container and Firebase of the previous test are stopped, since Robolectric makes a
 * new application for each test in one process. Facebook's init provider runs first, as Android
 * runs the manifest's providers before the application's onCreate. A test process has no default
 * handler of uncaught exceptions (on a device, the one that ends the app): the one set here prints
 * them, and Crashlytics' handler hands them on to it.
 */
open class TestHeadwayApp : HeadwayApp() {
    override fun onCreate() {
        DependencyContext.container = null
        FirebaseApp.clearInstancesForTest()
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.miretra.books.FacebookInitProvider")
        Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
        super.onCreate()
    }

    /** Robolectric ends each test's application here: its container stops while the test's Android still runs. */
    override fun onTerminate() {
        DependencyContext.container = null
        super.onTerminate()
    }
}
