/*
 * Runs each pending sync worker end to end. Setup starts a local HTTP server and points the
 * backend URL property at it. It then builds a WorkManagerImpl on its own executors with the app's
 * worker factory, a movable clock and a scheduler that fires retry delays at once, and installs it
 * as the process instance. Each test enqueues one worker with input Data, polls until the work
 * finishes, then checks its final state and the method, path and body the server recorded. Failure
 * tests cover missing input, an unreadable date, refused and unreachable backends, and which
 * errors are retried.
 */
package data.pending_work.work_manager.worker

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.RunnableScheduler
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.close
import androidx.work.impl.WorkDatabase

import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.BACKEND_URL

/**
 * The pending sync workers, each enqueued through WorkManager with its input data, made by the app's
 * worker factory from the app's container and run against a local HTTP server that stands for the
 * backend.
 */
@RunWith(RobolectricTestRunner::class)
class PendingSyncWorkersTest {

    /**
     * One recorded call: HTTP method, URI path and raw body text.
     */
    private class Request(val method: String, val path: String, val body: String)

    /**
     * Copy-on-write, because the server's handler thread appends while the test thread reads.
     */
    private val requests = CopyOnWriteArrayList<Request>()
    /**
     * The status every response returns. Tests change it before enqueueing, and the handler reads
     * the current value on each request.
     */
    private var status = 200
    private lateinit var server: HttpServer
    private var previousUrl: String? = null


    private lateinit var workManager: WorkManager
    /**
     * The clock WorkManager reads. It starts at real time and moves only when a delay is skipped,
     * so skipped backoffs count as passed.
     */
    private val now = AtomicLong(System.currentTimeMillis())
    /**
     * Workers run on one thread. WorkManager's internal tasks and the skipped delays run on the
     * other.
     */
    private val workExecutor = Executors.newSingleThreadExecutor()
    private val taskExecutor = Executors.newSingleThreadExecutor()

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, read back below for the URL.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val body = exchange.requestBody.readBytes().decodeToString()
                // What the app reads back as it starts is no sync.
                if (exchange.requestMethod != "GET") requests += Request(exchange.requestMethod, exchange.requestURI.path, body)
                // A length of -1 sends the headers with no response body.
                exchange.sendResponseHeaders(status, -1)
                exchange.close()
            }
            start()
        }
        // The old value is kept so tearDown can restore or clear it.
        previousUrl = System.getProperty(BACKEND_URL)
        // Set before WorkManager is built, so the workers' backend calls reach the local server.
        System.setProperty(BACKEND_URL, "http://127.0.0.1:${server.address.port}/")
        val context = RuntimeEnvironment.getApplication()
        // The app's worker factory: it builds each worker from the app's container.
        val factory = (context as Configuration.Provider).workManagerConfiguration.workerFactory
        // A retry's backoff (under ten minutes) passes at once: the clock moves on by it. The time
        // limit WorkManager sets on each running work (hours) never comes.
        val waits = object : RunnableScheduler {
            // For a 30 000 ms backoff, the clock moves on by 30 000 and the retry runs at once on
            // the task thread. Delays of ten minutes or more are dropped and never run.
            override fun scheduleWithDelay(delayInMillis: Long, runnable: Runnable) {
                if (delayInMillis >= TimeUnit.MINUTES.toMillis(10)) return
                now.addAndGet(delayInMillis)
                taskExecutor.execute(runnable)
            }

            // There is nothing to cancel: kept delays have already run and dropped ones never
            // will.
            override fun cancel(runnable: Runnable) = Unit
        }
        val config = Configuration.Builder()
            .setExecutor(workExecutor)
            .setWorkerFactory(factory)
            .setClock { now.get() }
            .setRunnableScheduler(waits)
            .build()
        val tasks = WorkManagerTaskExecutor(taskExecutor)
        // true asks for an in-memory test database, so no work survives into the next test.
        val database = WorkDatabase.create(context, tasks.serialTaskExecutor, config.clock, true)
        val impl = WorkManagerImpl(context, config, tasks, database)
        // With the delegate set, WorkManager.getInstance returns this instance, so anything that
        // looks it up during a worker run gets the test's one.
        WorkManagerImpl.setDelegate(impl)
        workManager = impl
    }

    @After
    fun tearDown() {
        // WorkManager keeps one instance per process; each test sets up and closes its own.
        (workManager as WorkManagerImpl).close()
        // Cleared so the next test's setUp installs a fresh instance.
        WorkManagerImpl.setDelegate(null)
        workExecutor.shutdownNow()
        taskExecutor.shutdownNow()
        // Restores the earlier value if there was one, otherwise removes the property.
        previousUrl?.let { System.setProperty(BACKEND_URL, it) } ?: System.clearProperty(BACKEND_URL)
        server.stop(0)
    }

    /**
     * reified lets the worker class come from the type argument. The returned id is what
     * awaitFinished polls.
     */
    private inline fun <reified W : ListenableWorker> enqueue(input: Data): UUID {
        val request = OneTimeWorkRequest.Builder(W::class.java).setInputData(input).build()
        workManager.enqueue(request)
        return request.id
    }

    /** Waits until the work has finished, retries included. */
    private fun awaitFinished(id: UUID): WorkInfo {
        // The deadline uses wall time, not the test clock: 20 real seconds.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            // Robolectric's paused main looper runs posted tasks only when idled, so each poll
            // idles it.
            shadowOf(Looper.getMainLooper()).idle()
            // get() blocks until the query returns. The id was enqueued, so the info is expected
            // to exist.
            val info = workManager.getWorkInfoById(id).get()!!
            // isFinished covers SUCCEEDED, FAILED and CANCELLED, so work waiting for a retry keeps
            // the loop going.
            if (info.state.isFinished) return info
            Thread.sleep(20)
        }
        throw AssertionError("work $id did not finish")
    }

    /**
     * With no values the array is empty, which the missing-input test uses.
     */
    private fun ids(key: String, vararg values: String) = Data.Builder().putStringArray(key, arrayOf(*values)).build()

    /**
     * added defaults to an ISO-8601 instant. The date test passes text that cannot be parsed.
     */
    private fun bookInput(added: String = "2024-05-01T10:15:30Z") = Data.Builder()
        .putString("KEY_BOOK_ID", "atomic-habits")
        .putString("KEY_STATE", "IN_PROGRESS")
        .putString("KEY_FORMAT", "AUDIO")
        .putInt("KEY_PAGES_COUNT", 12)
        .putInt("KEY_PROGRESS_COUNT", 5)
        .putBoolean("KEY_EVER_FINISHED", true)
        .putString("KEY_ADDED", added)
        .putString("KEY_UPDATED", "2024-05-02T08:00:00Z")
        .build()

    @Test
    fun upsertBookProgressSavesTheBookItReadsFromItsInput() {
        val info = awaitFinished(enqueue<UpsertBookProgressWorker>(bookInput()))

        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        // The body shows each input key mapped to a JSON field, in input order.
        assertEquals(
            "POST /private/users/library/books {\"id\":\"atomic-habits\",\"state\":\"IN_PROGRESS\",\"format\":\"AUDIO\"," +
                "\"pagesCount\":12,\"progressCount\":5,\"isEverFinished\":true,\"addedAt\":\"2024-05-01T10:15:30Z\"," +
                "\"updatedAt\":\"2024-05-02T08:00:00Z\"}",
            requests.single().line(),
        )
    }

    @Test
    fun updateGoalsPostsTheGoals() {
        val info = awaitFinished(enqueue<UpdateGoalsWorker>(ids("KEY_GOALS", "career", "money")))

        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        // The KEY_GOALS values are sent under desires.
        assertEquals("POST /private/desires {\"desires\":[\"career\",\"money\"]}", requests.single().line())
    }

    @Test
    fun updateDesiresDeletesTheDesires() {
        // This worker reads the key desires and sends a DELETE with the same body shape.
        val info = awaitFinished(enqueue<UpdateDesiresWorker>(ids("desires", "health")))

        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        assertEquals("DELETE /private/desires {\"desires\":[\"health\"]}", requests.single().line())
    }

    @Test
    fun updateLikeTimePostsTheLikedBooks() {
        val info = awaitFinished(enqueue<UpdateLikeTimeWorker>(ids("KEY_BOOK_IDS", "b1", "b2")))

        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        assertEquals("POST /private/books/liketime {\"books\":[\"b1\",\"b2\"]}", requests.single().line())
    }

    @Test
    fun updateTimePeriodsPutsThePeriodsOnTheUser() {
        val info = awaitFinished(enqueue<UpdateTimePeriodsWorker>(ids("KEY_TIME_PERIOD_IDS", "morning", "evening")))

        assertEquals(WorkInfo.State.SUCCEEDED, info.state)
        val request = requests.single()
        assertEquals("PUT /private/users", "${request.method} ${request.path}")
        // Only the timePeriodIds part of the body is checked. The assertion message prints the
        // whole body on failure.
        assertTrue(request.body, request.body.contains("\"timePeriodIds\":[\"morning\",\"evening\"]"))
    }

    /**
     * Joins method, path and body with single spaces, to compare against the expected strings.
     */
    private fun Request.line() = "$method $path $body"

    @Test
    fun workWithoutItsInputFailsWithoutCallingTheBackend() {
        // Each run lacks its input differently: an empty array, no data at all, or a blank book
        // id. All must fail without a request.
        val runs = listOf(
            enqueue<UpdateGoalsWorker>(ids("KEY_GOALS")),
            enqueue<UpdateDesiresWorker>(Data.EMPTY),
            enqueue<UpdateLikeTimeWorker>(Data.EMPTY),
            enqueue<UpdateTimePeriodsWorker>(ids("KEY_TIME_PERIOD_IDS")),
            enqueue<UpsertBookProgressWorker>(Data.Builder().putString("KEY_BOOK_ID", " ").build()),
        )

        runs.forEach { assertEquals(WorkInfo.State.FAILED, awaitFinished(it).state) }
        assertEquals(0, requests.size)
    }

    @Test
    fun anUnreadableDateFailsTheUpsert() {
        // An added date that cannot be parsed fails the work before any request is made.
        assertEquals(WorkInfo.State.FAILED, awaitFinished(enqueue<UpsertBookProgressWorker>(bookInput("yesterday"))).state)
        assertEquals(0, requests.size)
    }

    @Test
    fun aRefusedPostIsRetriedUntilItsThirdRunThenFails() {
        // Every request gets 503. Since each retry fires at once, the worker runs three times and
        // then fails, so three requests arrive.
        status = 503

        val info = awaitFinished(enqueue<UpdateLikeTimeWorker>(ids("KEY_BOOK_IDS", "b1")))

        assertEquals(WorkInfo.State.FAILED, info.state)
        assertEquals(3, requests.size)
    }

    @Test
    fun anUnreachableBackendIsRetriedAsARefusal() {
        // With the server stopped, every connection fails. A runAttemptCount of 3 shows it was
        // retried like a 503.
        server.stop(0)

        val info = awaitFinished(enqueue<UpdateGoalsWorker>(ids("KEY_GOALS", "career")))

        assertEquals(WorkInfo.State.FAILED, info.state)
        assertEquals(3, info.runAttemptCount)
    }

    @Test
    fun aLibraryErrorIsRetriedOnlyWhenItMayPassLater() {
        status = 503
        val refused = awaitFinished(enqueue<UpsertBookProgressWorker>(bookInput()))
        // Three tries from the refused work.
        val triesOfRefused = requests.size
        status = 400
        // 400 ends the work on its first try, adding one request: 3 + 1 = 4.
        val final = awaitFinished(enqueue<UpsertBookProgressWorker>(bookInput()))

        assertEquals(WorkInfo.State.FAILED, refused.state)
        assertEquals(3, triesOfRefused)
        assertEquals(WorkInfo.State.FAILED, final.state)
        assertEquals(4, requests.size)
    }
}
