/*
 * Holds shared test helpers and a test of the app's scheduling of its morning push. clockAt moves
 * the default time zone so that local time reads as asked, startWorkManager installs a WorkManager
 * that runs work inline, and RecordingClient keeps each tracked event. The test replaces the
 * analytics with one that feeds the recording client. It then schedules through the container's
 * work manager class, idles the main looper and reads the unique work.
 */
package com.brarora.books

import android.app.Application
import com.brarora.analytics.AnalyticsDispatcher
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.TestWorkManagerImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.SimpleTimeZone
import java.util.TimeZone
import java.util.concurrent.Executor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.Analytics
import unnamed.AnalyticsClient
import unnamed.EventSpec

/** Sets the default time zone so that the clock now shows this time of day. */
fun clockAt(hour: Int, minute: Int) {
    val nowMinutes = (System.currentTimeMillis() / 60_000 % (24 * 60)).toInt()
    // Keeps the offset within -720 to 719 minutes. For example, at 23:00 UTC (1380) asking for
    // 8:00 (480) gives 480 - 1380 + 720 = -180; floorMod makes that 1260, and minus 720 leaves
    // 540, a zone nine hours ahead.
    val offset = Math.floorMod(hour * 60 + minute - nowMinutes + 720, 24 * 60) - 720
    // The default zone is process-wide, so callers put the old one back afterwards. The seconds
    // within the minute are left as they are.
    TimeZone.setDefault(SimpleTimeZone(offset * 60_000, "clock"))
}

/** WorkManager for the application, running its work on the calling thread, its database in memory. */
fun startWorkManager(app: Application) {
    // Both the work and WorkManager's own tasks run on the caller, so a scheduling call returns
    // with the work already run.
    val direct = Executor { it.run() }
    val configuration = Configuration.Builder().setExecutor(direct).setTaskExecutor(direct).build()
    // Replaces the instance that WorkManager.getInstance returns in this process.
    WorkManagerImpl.setDelegate(TestWorkManagerImpl(app, configuration, WorkManagerTaskExecutor(direct)))
}

/** The names of the events that reach the app's analytics. */
class RecordingClient : AnalyticsClient {
    /**
     * Only tracked events are kept; the user, property, device and group calls are dropped.
     */
    val events = mutableListOf<EventSpec>()
    override fun trackEvent(event: EventSpec) { events += event }
    override fun setUserId(userId: String) {}
    override fun setUserProperties(properties: Map<*, *>) {}
    override fun setDeviceId(id: String) {}
    override fun setConfigGroupIdentifiers(identifiers: Array<String>) {}
}

@RunWith(RobolectricTestRunner::class)
class HeadwayWorkManagerTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val client = RecordingClient()
    /**
     * Read before any test changes it, so tearDown can put it back.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        startWorkManager(app)
        // The application's container, with the analytics recorded.
        loadKoinModules(module { single { Analytics(listOf(client)) } bind AnalyticsDispatcher::class })
    }

    @After
    fun tearDown() = TimeZone.setDefault(zone)

    private fun schedule(): List<WorkInfo> {
        // The scheduler comes from the app's container, so it reports to the recording analytics.
        KoinJavaComponent.get<HeadwayWorkManager>(HeadwayWorkManager::class.java).scheduleNotifications()
        // Idles the main looper so that work posted there runs before the unique work is read.
        shadowOf(Looper.getMainLooper()).idle()
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork("NotificationWorker").get()
    }

    @Test
    fun scheduledWorkerSendsThePushEventOnceInTheMorning() {
        clockAt(8, 0)
        val work = schedule()

        // There is a single entry under the unique name, and it is back to enqueued after its run.
        assertEquals(1, work.size)
        assertEquals(WorkInfo.State.ENQUEUED, work[0].state)
        assertEquals(listOf("push"), client.events.map { it.name })

        // Scheduled anew the same morning: the run finds today's push and sends none.
        schedule()
        assertEquals(1, client.events.size)
    }

    @Test
    fun outsideTheMorningWindowNoPushIsSent() {
        // 7:30, 9:00 and noon all fall outside the window, so the window does not include 9:00
        // itself.
        for ((hour, minute) in listOf(7 to 30, 9 to 0, 12 to 0)) {
            clockAt(hour, minute)
            assertEquals(WorkInfo.State.ENQUEUED, schedule()[0].state)
        }
        assertEquals(emptyList<EventSpec>(), client.events)
    }
}
