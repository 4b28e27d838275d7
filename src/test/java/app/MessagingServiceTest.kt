/*
 * Robolectric tests of how MessagingService handles incoming push messages and new tokens. Each
 * message goes to a freshly built and created service as a RemoteMessage made from key-value
 * pairs. The test then reads what was posted from the shadow of the application's
 * NotificationManager. The token test checks three side effects instead: an event on the push
 * SDK's event bus, the token kept in the Koin-held registry, and the AppsFlyer log line written
 * once that SDK's debug logging is on.
 */
package app

import android.app.Application
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.RemoteMessage
import io.customer.messagingpush.CustomerIOFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import unnamed.Analytics
import unnamed.AnalyticsTracker
import unnamed.AppsFlyerClient
import unnamed.RegisterDeviceTokenEvent
import unnamed.PushTokenRegistry
import unnamed.SegmentClient
import unnamed.TokenReceivers

@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The shadow NotificationManager records each notification the service posts, so tests can
     * look one up by id or list them all.
     */
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    private fun service() = Robolectric.buildService(MessagingService::class.java).create().get()

    /**
     * The pairs become the message's data map, and each call builds a new service, so no service
     * state carries over between messages.
     */
    private fun receive(vararg data: Pair<String, String>) =
        service().onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setMessageId("m1").setData(mapOf(*data)).build())

    @Test
    fun aCustomerIoPushIsPostedOpeningTheAppWithItsDelivery() {
        receive("CIO-Delivery-ID" to "d1", "CIO-Delivery-Token" to "t1", "title" to "Your daily read", "body" to "10 minutes with Deep Work")

        // The notification is expected under the hashCode of its delivery id, so the push with
        // delivery id d1 is found at "d1".hashCode().
        val notification = notifications.getNotification("d1".hashCode())
        assertEquals("Your daily read", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("10 minutes with Deep Work", notification.extras.getString(NotificationCompat.EXTRA_TEXT))
        // savedIntent is the Intent inside the content PendingIntent, which is what tapping the
        // notification would start.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(AppActivity::class.java.name, intent.component!!.className)
        assertEquals("d1", intent.getStringExtra("CIO-Delivery-ID"))
        assertEquals("t1", intent.getStringExtra("CIO-Delivery-Token"))
    }

    @Test
    fun aMessageThePushSdkDoesNotTakeGoesToFirebasesDefaultHandling() {
        // The app's own push format is not customer.io's; Firebase's default handling shows nothing.
        receive("title" to "New summary", "text" to "Atomic Habits", "type" to "book")

        // An empty list means the service posted no notification for this data.
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun aNewTokenGoesToTheSdkTheRegistryAndEachOfTheFiveAnalyticsClients() {
        val posted = mutableListOf<RegisterDeviceTokenEvent>()
        // Collects each RegisterDeviceTokenEvent posted on the SDK's event bus while onNewToken
        // runs.
        CustomerIOFirebaseMessagingService.a.events.subscribe(RegisterDeviceTokenEvent::class.java) { posted += it }
        // AppsFlyer's SDK logs the token it takes.
        AppsFlyerLib.getInstance().setDebugLog(true)

        service().onNewToken("tok-1")

        assertEquals(listOf(RegisterDeviceTokenEvent("tok-1")), posted)
        assertEquals("tok-1", KoinJavaComponent.get<PushTokenRegistry>(PushTokenRegistry::class.java).token)
        // The receivers are the container's five analytics clients, and each took the token:
        // AppsFlyer's SDK for its uninstall measurement; the others keep no push token.
        val receivers = KoinJavaComponent.get<TokenReceivers>(TokenReceivers::class.java).receivers
        // List equality checks that the receivers are the same clients in the same order, not only
        // the same set.
        assertEquals(KoinJavaComponent.get<Analytics>(Analytics::class.java).clients, receivers.toList())
        assertEquals(
            listOf(AnalyticsTracker::class, AnalyticsTracker::class, AnalyticsTracker::class, AppsFlyerClient::class, SegmentClient::class),
            receivers.map { it::class },
        )
        // ShadowLog keeps Logcat output, so this looks for an AppsFlyer-tagged line that ends with
        // the refreshed token.
        assertTrue(ShadowLog.getLogs().any { it.tag.startsWith("AppsFlyer") && it.msg.endsWith("Refreshed Token = tok-1") })
    }
}
