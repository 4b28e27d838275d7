package app

import com.facebook.internal.FacebookInitProvider
import com.google.firebase.FirebaseApp
import org.robolectric.Robolectric
import unnamed.DependencyContext

/**
 * The application of every Robolectric test (robolectric.properties): HeadwayApp, started after
 * the dependency container and Firebase of the previous test are stopped, since Robolectric makes a
 * new application for each test in one process. Facebook's init provider runs first, as Android
 * runs the manifest's providers before the application's onCreate.
 */
class TestHeadwayApp : HeadwayApp() {
    override fun onCreate() {
        DependencyContext.container = null
        FirebaseApp.clearInstancesForTest()
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.miretra.books.FacebookInitProvider")
        super.onCreate()
    }
}
