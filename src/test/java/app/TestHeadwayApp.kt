package app

import com.google.firebase.FirebaseApp
import unnamed.DependencyContext

/**
 * The application of every Robolectric test (robolectric.properties): HeadwayApp, started after
 * the dependency container and Firebase of the previous test are stopped, since Robolectric makes a
 * new application for each test in one process.
 */
class TestHeadwayApp : HeadwayApp() {
    override fun onCreate() {
        DependencyContext.container = null
        FirebaseApp.clearInstancesForTest()
        super.onCreate()
    }
}
