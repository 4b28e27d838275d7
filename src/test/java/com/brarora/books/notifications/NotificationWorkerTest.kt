/*
 * Tests the repeat reminder worker with an inline WorkManager, a clock set by clockAt and
 * analytics kept by RecordingClient. Decks of insight cards are saved through the container's
 * repositories with due times relative to now. runWorker then enqueues the periodic work again so
 * that it runs at once on the calling thread. The posted notification is read from the shadow
 * notification manager, and its content intent from the shadow pending intent.
 */
package com.brarora.books.notifications

import android.app.Application
import com.brarora.analytics.AnalyticsDispatcher
import android.app.NotificationManager
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.work.WorkManager
import app.AppActivity
import com.brarora.books.RecordingClient
import com.brarora.books.clockAt
import com.brarora.books.startWorkManager
import com.miretra.books.presentation.screens.main.home.HomeScreen
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import project.entity.book.Book
import project.entity.book.DeckType
import project.entity.book.Insight
import project.entity.book.ToRepeatDeck
import project.entity.book.ToRepeatItem
import unnamed.Analytics
import unnamed.ContentRepository
import unnamed.RepetitionManager

@RunWith(RobolectricTestRunner::class)
class NotificationWorkerTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val client = RecordingClient()
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val zone = TimeZone.getDefault()
    /**
     * One hour in milliseconds, used to put a card due just before or just after now.
     */
    private val hour = 3_600_000L

    @Before
    fun setUp() {
        startWorkManager(app)
        // The application's container, with the analytics recorded.
        loadKoinModules(module { single { Analytics(listOf(client)) } bind AnalyticsDispatcher::class })
    }

    @After
    fun tearDown() = TimeZone.setDefault(zone)

    private inline fun <reified T : Any> get(): T = KoinJavaComponent.get(T::class.java)

    /** The catalog holds the book; its insights deck has one card, due at this time. */
    private fun saveDeck(bookId: String, repeatTime: Long) {
        get<ContentRepository>().save(listOf(Book(id = bookId)))
        // The card and its insight share the id i-<book>, and the deck takes the book's id.
        val card = ToRepeatItem(id = "i-$bookId", repeatTime = repeatTime, insight = Insight(id = "i-$bookId"))
        get<RepetitionManager>().save(arrayOf(ToRepeatDeck(id = bookId, type = DeckType.INSIGHTS, cards = listOf(card)))).blockingAwait()
    }

    private fun runWorker() {
        val workManager = WorkManager.getInstance(app)
        // Cancels the earlier run's unique work first, so each call enqueues and runs the worker
        // anew.
        workManager.cancelUniqueWork("RepeatWorker")
        get<NotificationWorker>().enqueuePeriodicWork()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aDueBookPostsTheRepeatReminderOnceADay() {
        clockAt(8, 0)
        // b1 is due in an hour and b2 an hour ago. Only the past card makes a book due, and a
        // single notification follows.
        saveDeck("b1", System.currentTimeMillis() + hour)
        saveDeck("b2", System.currentTimeMillis() - hour)

        runWorker()

        val notification = notifications.allNotifications.single()
        assertEquals("Time to repeat", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(AppActivity::class.java.name, intent.component!!.className)
        // Tapping the notification opens the main activity on the home screen's to-repeat tab,
        // marked as coming from a push.
        assertEquals(HomeScreen.TO_REPEAT, intent.getSerializableExtra("home_Screen"))
        assertEquals("""{"type":"REPEAT","id":"REPEAT","extras":{}}""", intent.getStringExtra("push_data"))
        assertEquals("push", intent.getStringExtra("context"))
        // Exactly one event is tracked, carrying the notification's type.
        assertEquals(listOf("notification_shown" to mapOf("type" to "REPEAT")), client.events.map { it.name to it.properties })

        // The next run that morning finds the reminder shown today.
        app.getSystemService(NotificationManager::class.java).cancelAll()
        runWorker()
        assertTrue(notifications.allNotifications.isEmpty())
        assertEquals(1, client.events.size)
    }

    @Test
    fun nothingIsPostedWithoutADueBookOrOutsideTheMorning() {
        clockAt(8, 0)
        // Two runs at 8:00, first with no deck at all, then with only a card due later; neither
        // posts anything.
        runWorker()
        saveDeck("b1", System.currentTimeMillis() + hour)
        runWorker()
        assertTrue(notifications.allNotifications.isEmpty())

        saveDeck("b2", System.currentTimeMillis() - hour)
        // Inside the loop, hour is the pair's value and shadows the field. With a past-due card
        // now saved, 7:30, 10:00 and 13:00 each fall outside the morning.
        for ((hour, minute) in listOf(7 to 30, 10 to 0, 13 to 0)) {
            clockAt(hour, minute)
            runWorker()
        }
        assertTrue(notifications.allNotifications.isEmpty())
        assertTrue(client.events.isEmpty())
    }
}
