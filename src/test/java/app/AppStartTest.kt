/*
 * Runs Robolectric tests of what happens as the process and the launcher activity start. They
 * check which screens show first, where the journey's end leads under two locales, and that the
 * dependency container can be started only once. They also check how foreground starts are counted
 * as sessions, which device properties reach analytics, and that WorkManager is initialized. Each
 * test builds what it needs itself, and each waits on the main looper before it asserts.
 */
package app

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.miretra.books.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.brarora.books.HeadwayWorkManager
import org.robolectric.Robolectric
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import unnamed.Analytics
import unnamed.AnalyticsClient
import unnamed.CombinedCallbacks
import unnamed.ContainerAlreadyStartedException
import unnamed.EventSpec
import unnamed.OnEachFlow
import unnamed.OwnerProvider
import unnamed.ExitToastFragment
import unnamed.PaywallOnboardingFragment
import unnamed.PaywallOnboardingNonTrialStackedPlansScreen
import org.robolectric.annotation.Config
import feature.onboarding_journey.JourneyViewModel
import unnamed.GenderOnboardingFragment
import unnamed.SessionTracker

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * setup() takes the activity through create, start and resume; idling the main looper
     * afterwards runs the work posted during those steps, such as routing to the first screen.
     */
    private fun launch() = Robolectric.buildActivity(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().also {
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theAppStartsOnTheJourneysFirstStep() {
        val activity = launch().get()

        assertTrue(activity.application is HeadwayApp)
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fcv_app)
        assertTrue(screen is ExitToastFragment)
        // The start screen hosts the journey's steps as child fragments; single() requires exactly
        // one of them, and it must be the gender step.
        assertTrue(screen!!.childFragmentManager.fragments.single() is GenderOnboardingFragment)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_male).visibility)
        // The question is read as the first child of the gender button's parent, so this assertion
        // depends on that layout order.
        assertEquals("What is your gender?", ((activity.findViewById<View>(R.id.btn_male).parent as android.view.ViewGroup).getChildAt(0) as android.widget.TextView).text.toString())
        // The loader overlay is lifted once the start screen is routed to.
        val overlay = (activity.findViewById<View>(R.id.fcv_app).parent as android.view.ViewGroup).getChildAt(1)
        assertEquals(View.GONE, overlay.visibility)
    }

    @Test
    fun theJourneysEndOpensTheOnboardingPaywall() {
        val activity = launch().get()
        val journey = activity.supportFragmentManager.findFragmentById(R.id.fcv_app) as ExitToastFragment

        // Sending the completion event stands for the user finishing every step; the idle then
        // lets the navigation it triggers run.
        journey.viewModel.events.send(JourneyViewModel.JourneyCompleted)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is PaywallOnboardingFragment)
    }

    /**
     * The de qualifier runs this test under a German locale, where the same journey end must lead
     * to the stacked-plans paywall with no trial.
     */
    @Test
    @Config(qualifiers = "de")
    fun aGermanUsersJourneyEndsOnTheStackedPlansWithNoTrial() {
        val activity = launch().get()
        val journey = activity.supportFragmentManager.findFragmentById(R.id.fcv_app) as ExitToastFragment

        journey.viewModel.events.send(JourneyViewModel.JourneyCompleted)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is PaywallOnboardingNonTrialStackedPlansScreen)
    }

    @Test
    fun aSecondContainerStartIsRefusedAndTheFirstStays() {
        val app = RuntimeEnvironment.getApplication()
        // GlobalContext.get() throws when no container is started, so reaching the next line shows
        // the running application started one.
        val container = GlobalContext.get()
        // A second application of the process, as Android would make it.
        val second = HeadwayApp()
        // attach is called by reflection, as the framework would call it, so the new application
        // has a base context before its onCreate runs.
        ReflectionHelpers.callInstanceMethod<Any>(second, "attach", ClassParameter.from(Context::class.java, app.baseContext))

        // The second onCreate must throw, and the container held globally must still be the first
        // one.
        assertThrows(ContainerAlreadyStartedException::class.java) { second.onCreate() }
        assertSame(container, GlobalContext.get())
    }

    @Test
    fun eachForegroundCountsASession() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("app_session", Context.MODE_PRIVATE)
        // A lifecycle owner that stands for the process; createUnsafe builds a registry that skips
        // the main-thread check.
        val process = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry.createUnsafe(this)
        }
        process.lifecycle.addObserver(SessionTracker(app))

        // Start, stop and start again are two moves to the foreground, so the session preferences
        // must then hold a count of 2.
        process.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
        process.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        process.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)

        assertEquals(2, prefs.getInt("count_session", 0))
    }

    @Test
    fun theDeviceIntegrityGoesToTheAnalyticsOnEachUserState() {
        val properties = mutableListOf<Map<*, *>>()
        // A client that records only the user property maps it receives; its other calls do
        // nothing.
        val client = object : AnalyticsClient {
            override fun trackEvent(event: EventSpec) {}
            override fun setUserId(userId: String) {}
            override fun setUserProperties(map: Map<*, *>) { properties += map }
            override fun setDeviceId(id: String) {}
            override fun setConfigGroupIdentifiers(identifiers: Array<String>) {}
        }
        // Replaces the container's analytics with one that reports to this client alone.
        loadKoinModules(module { single { Analytics(listOf(client)) } })
        // An application whose tracker is not resolved yet, on the started container.
        val app = HeadwayApp()
        ReflectionHelpers.callInstanceMethod<Any>(app, "attach", ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication().baseContext))
        // The action under test, built for this not-yet-created application from the container's
        // callbacks.
        val action = OwnerProvider(7, null, app, GlobalContext.get().get<CombinedCallbacks>())

        // first() collects until the first user state arrives, so the action runs once, and the
        // single() calls below require exactly one property map.
        runBlocking { OnEachFlow(app.userStateRepository.state, action, 3).first() }

        // Robolectric's device is neither rooted nor an emulator.
        assertEquals("false", properties.single()["device_rooted"])
        assertEquals("false", properties.single()["running_on_emulator"])
    }

    @Test
    fun theStartupProviderStartsWorkManagerForTheScheduledWorkers() {
        // Android creates the manifest's providers as the process starts; Robolectric only when asked.
        WorkManagerImpl.setDelegate(null)
        // Creating the startup provider runs its initializers, as process start would. The
        // delegate was cleared just before, so WorkManager can only be initialized by this
        // provider.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.miretra.books.androidx-startup")

        assertTrue(WorkManager.isInitialized())
        // The workers' scheduler takes WorkManager from the container, which throws when it is not started.
        GlobalContext.get().get<HeadwayWorkManager>()
    }
}
