package app

import android.content.ComponentName
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import com.google.firebase.FirebaseApp
import com.google.firebase.sessions.SessionLifecycleService
import org.robolectric.Shadows.shadowOf
import unnamed.DependencyContext

/**
 * The application of every Robolectric test (robolectric.properties): HeadwayApp, started after
 * the dependency container and Firebase of the previous test are stopped, since Robolectric makes a
 * new application for each test in one process. Robolectric binds no service by itself: Firebase
 * Sessions' lifecycle service is bound to a messenger that takes its messages. A test process has
 * no default handler of uncaught exceptions (on a device, the one that ends the app): the one set
 * here prints them, and Crashlytics' handler hands them on to it.
 */
open class TestHeadwayApp : HeadwayApp() {
    override fun onCreate() {
        DependencyContext.container = null
        FirebaseApp.clearInstancesForTest()
        Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
        shadowOf(this).setComponentNameAndServiceForBindService(
            ComponentName(this, SessionLifecycleService::class.java),
            Messenger(Handler(Looper.getMainLooper())).binder,
        )
        super.onCreate()
    }
}
