package app

import com.google.firebase.FirebaseApp
import unnamed.DependencyContext

/**
 * The application of every Robolectric test (robolectric.properties): HeadwayApp, started after
 * the dependency container and Firebase of the previous test are stopped, since Robolectric makes a
 * new application for each test in one process. A test process has no default handler of uncaught
 * exceptions (on a device, the one that ends the app): the one set here prints them, and
 * Crashlytics' handler hands them on to it.
 */
open class TestHeadwayApp : HeadwayApp() {
    override fun onCreate() {
        DependencyContext.container = null
        FirebaseApp.clearInstancesForTest()
        Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
        super.onCreate()
    }
}
