/*
 * Checks that AuthManager and the social sign-in use case report Firebase network errors when no
 * sign-in server is reachable. Before each test, a default FirebaseApp is created from dummy
 * options if none exists yet, and any user left signed in is signed out.
 */
package unnamed

import android.app.Application
import android.os.Looper
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import project.entity.system.JourneyData

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthManagerTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Built once per test instance, with a fresh JourneyData.
     */
    private val auth = AuthManager(context, JourneyData())

    @Before
    fun setUpFirebase() {
        // The default FirebaseApp lives for the whole process, and initializing it twice throws,
        // so it is created only when no app exists.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(
            context,
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("books").setApiKey("key").build()
        )
        // A test of a returning user may have left its account signed in on the shared default app.
        FirebaseAuth.getInstance().signOut()
    }

    // With no sign-in server the sign-in fails and nobody is signed in.
    @Test
    fun signInFailsWithoutTheServer() {
        // test() subscribes a TestObserver. Idling the main looper lets Firebase deliver its
        // failure to it.
        val login = auth.loginWithToken("token").test()
        shadowOf(Looper.getMainLooper()).idle()

        login.assertError(FirebaseNetworkException::class.java)
        // Nobody is signed in after the failure, so signing in from the pending state fails with
        // IllegalStateException.
        auth.signInWithPendingState(false).test().assertError(IllegalStateException::class.java)
    }

    @Test
    fun socialSignInFailsWithoutTheServer() {
        val failure = runCatching {
            // runCatching captures the exception thrown through runBlocking, so its type can be
            // checked.
            runBlocking { SignInBySocialAuthProviderUseCase(auth)(SignInRequest(AuthProvider.GOOGLE), "token") }
        }.exceptionOrNull()

        assertTrue(failure is FirebaseNetworkException)
    }
}
