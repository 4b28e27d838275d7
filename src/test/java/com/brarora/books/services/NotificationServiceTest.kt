/*
 * Feeds cloud messages straight into the app's messaging service and checks the notification it
 * posts and the event it tracks. receive builds a message from string pairs, with id m1 by
 * default, then creates the service through Robolectric and calls onMessageReceived on the test
 * thread. Notifications are read by id 34 from the shadow manager. The analytics go to the
 * recording client installed in setUp.
 */
package com.brarora.books.services

import android.app.Application
import com.brarora.analytics.AnalyticsDispatcher
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import app.AppActivity
import com.brarora.books.RecordingClient
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonSyntaxException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.bind
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.Analytics

@RunWith(RobolectricTestRunner::class)
class NotificationServiceTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val client = RecordingClient()
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun setUp() {
        // The application's container, with the analytics recorded.
        loadKoinModules(module { single { Analytics(listOf(client)) } bind AnalyticsDispatcher::class })
    }

    /**
     * Passing id as null sends the message with no id at all.
     */
    private fun receive(vararg data: Pair<String, String>, id: String? = "m1") {
        val message = RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf(*data))
        id?.let { message.setMessageId(it) }
        // The service is created, not bound, and its handler is called directly.
        Robolectric.buildService(NotificationService::class.java).create().get().onMessageReceived(message.build())
    }

    @Test
    fun pushPostsTheNotificationItDescribes() {
        receive("title" to "New summary", "text" to "Atomic Habits is out", "type" to "book", "extras" to """{"book_id":"b7"}""")

        val notification = notifications.getNotification(34)
        val extras = notification.extras
        assertEquals("New summary", extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Atomic Habits is out", extras.getString(NotificationCompat.EXTRA_TEXT))
        assertEquals("headway", notification.channelId)
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(AppActivity::class.java.name, intent.component!!.className)
        // push_data holds the type, the message id and the parsed extras as a nested object.
        assertEquals("""{"type":"book","id":"m1","extras":{"book_id":"b7"}}""", intent.getStringExtra("push_data"))
        assertEquals("push", intent.getStringExtra("context"))

        val event = client.events.single()
        assertEquals("push_received", event.name)
        // The extras' keys are merged with the type, the id and the image flag in the event's
        // properties.
        assertEquals(mapOf("book_id" to "b7", "type" to "book", "id" to "m1", "image_enabled" to false), event.properties)
    }

    @Test
    fun aMessageMissingItsIdTitleTextOrTypeIsDropped() {
        val complete = arrayOf("title" to "T", "text" to "X", "type" to "book")
        // Each of title, text and type is left out in turn, then all three are sent without an id.
        // That makes four messages, and none is posted or tracked.
        for (missing in complete.indices) {
            receive(*complete.filterIndexed { index, _ -> index != missing }.toTypedArray())
        }
        receive(*complete, id = null)

        assertTrue(notifications.allNotifications.isEmpty())
        assertTrue(client.events.isEmpty())
    }

    @Test
    fun malformedExtrasThrowBeforeAnythingIsSentOrPosted() {
        // The parse error propagates out of onMessageReceived to the test.
        assertThrows(JsonSyntaxException::class.java) {
            receive("title" to "T", "text" to "X", "type" to "book", "extras" to "[not json")
        }
        assertTrue(client.events.isEmpty())
        assertNull(notifications.getNotification(34))
    }

    @Test
    fun aPushWithAnImageIsPostedWithoutItWhileImagesAreOff() {
        receive("title" to "T", "text" to "X", "type" to "book", "img_url" to "https://example.invalid/cover.png")

        // The image URL does not stop the post, and the title is still set.
        assertEquals("T", notifications.getNotification(34).extras.getString(NotificationCompat.EXTRA_TITLE))
    }
}
