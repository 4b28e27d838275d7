/*
 * Runs RemoteConfigImpl over a real FirebaseRemoteConfig whose app points at no reachable project,
 * so values come only from the defaults set in setUp. One test reads typed configs from those
 * defaults; the other waits for the fetch to fail and checks the listeners. waitFor idles the main
 * looper while it polls, because Firebase tasks complete through that looper.
 */
package unnamed

import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.android.gms.tasks.Task
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import project.entity.system.PriceDiscrimination
import project.entity.system.Subscriptions

@RunWith(RobolectricTestRunner::class)
class RemoteConfigImplTest {

    private lateinit var firebase: FirebaseRemoteConfig

    @Before
    fun setUp() {
        val application = RuntimeEnvironment.getApplication()
        // FirebaseApp lives for the whole process and refuses a second default app, so it is
        // initialized only once across tests.
        if (FirebaseApp.getApps(application).isEmpty()) {
            // No real project: the API key is not one Firebase accepts, so a fetch fails at once.
            val options = FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1")
                .setApiKey("no-key")
                .setProjectId("no-project")
                .build()
            FirebaseApp.initializeApp(application, options)
        }
        firebase = FirebaseRemoteConfig.getInstance()
        // Values under a key stand for what a fetch would have brought.
        await(firebase.setDefaultsAsync(mapOf<String, Any>(
            "subscriptions_android" to """{"mainSingle":"headway_monthly_12_99_trial7"}""",
            "price_discrimination_android" to "{not json",
        )))
    }

    @Test
    fun configsAnswerWithTheirDefaultsAndTheValuesUnderTheirKey() {
        val config: RemoteConfig = RemoteConfigImpl(firebase)

        val subscriptions = config.paymentConfig()
        assertEquals("headway_monthly_12_99_trial7", subscriptions.mainSingle)
        // The JSON lacks otherBest, so that field keeps the Subscriptions default while mainSingle
        // is taken from the JSON.
        assertEquals(Subscriptions().otherBest, subscriptions.otherBest)
        // No value under its key, and a value that is no JSON: the defaults stay.
        assertEquals(ReviewConfig(), config.get(ReviewConfig::class))
        assertEquals(PriceDiscrimination(), config.priceDiscrimination())
    }

    @Test
    fun listenersRunOnceTheFetchHasFailedWithoutAServer() {
        val config = RemoteConfigImpl(firebase)
        val calls = ArrayList<RemoteConfigSource>()
        config.addListener { calls.add(it) }

        // fetched becomes true once the fetch has ended, here by failing.
        waitFor { config.fetched }

        // The listener was called exactly once, with the config itself as the RemoteConfigSource.
        assertEquals(listOf<RemoteConfigSource>(config), calls)
        assertEquals(Subscriptions().otherBest, config.paymentConfig().otherBest)
        // A listener added after the fetch runs at once.
        config.addListener { calls.add(it) }
        assertEquals(2, calls.size)
    }

    private fun await(task: Task<*>) = waitFor { task.isComplete }

    /**
     * Polls condition every 10 ms, idling the main looper in between, and fails with "timed out"
     * after 20 s. The condition is checked before any idling, so a condition that is already true
     * returns at once.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
