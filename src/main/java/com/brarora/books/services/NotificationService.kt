/*
 * Handles incoming push messages and refreshed push tokens. A message needs an id, title, text and
 * type, or it is dropped. For each accepted message it records an analytics event, then builds an
 * intent that opens AppActivity with the push data attached as JSON. The notification is posted
 * either right away or, when an image URL is present and images are enabled, after Fresco has
 * loaded the image. When the token changes, push properties are sent only if the user is
 * authorized.
 */
package com.brarora.books.services

import app.AppActivity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import com.common.android.extensions.JsonUtils
import com.common.android.extensions.circle
import com.common.android.extensions.colorCompat
import com.common.android.extensions.fireAndForget
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import com.brarora.analytics.AnalyticsDispatcher
import com.brarora.books.analytics.events.AnalyticsEvents
import com.brarora.books.util.PushProperties
import com.brarora.books.util.RemoteConfig
import com.brarora.data.AuthManager
import com.brarora.data.UserManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.books.R
import io.reactivex.functions.Predicate
import org.koin.android.ext.android.inject
import project.analytics.events.HeadwayContext
import java.util.UUID

class NotificationService : FirebaseMessagingService() {

    private companion object {

        /**
         * The channel created in postNotification and the builder must use this same id, or the
         * notification has no matching channel on API 26 and above.
         */
        const val CHANNEL_ID = "headway"
        const val MESSAGE_EXTRAS_KEY = "extras"
        const val MESSAGE_ID_KEY = "push_data"
        /**
         * Every notification is posted with this one fixed id, so each new push replaces the one
         * currently shown.
         */
        const val MESSAGE_ID_VALUE = 34
        const val MESSAGE_IMG_KEY = "img_url"
        const val MESSAGE_TEXT_KEY = "text"
        const val MESSAGE_TITLE_KEY = "title"
        const val MESSAGE_TYPE_KEY = "type"

        /**
         * Lets only true values through, so the token update runs only for an authorized user.
         */
        object AuthorizedFilter : Predicate<Boolean> {
            override fun test(it: Boolean): Boolean = it
        }
    }

    /**
     * Gson serializes this through toJson, so the field names become the JSON keys the launch
     * activity reads.
     */
    class PushData(val type: String, val id: String, val extras: Map<String, String>)

    private inner class ImageSubscriber(
        private val title: String,
        private val text: String,
        private val intent: Intent,
    ) : BaseBitmapDataSubscriber() {

        override fun onNewResultImpl(bitmap: Bitmap?) =
            postNotification(title, text, bitmap, intent)

        /**
         * When the image fails to load, nothing is posted, so that push never shows a
         * notification.
         */
        override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) = Unit
    }

    private val authManager: AuthManager by inject()
    private val userManager: UserManager by inject()
    private val analytic: AnalyticsDispatcher by inject()
    private val remoteConfig: RemoteConfig by inject()

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        // If any of the four required fields is missing, the message is ignored with no analytics
        // event and no notification.
        val id = message.messageId ?: return
        val title = data[MESSAGE_TITLE_KEY] ?: return
        val text = data[MESSAGE_TEXT_KEY] ?: return
        val type = data[MESSAGE_TYPE_KEY] ?: return
        // Missing extras or image fall back to JsonUtils.emptyJson(); the extras string is parsed
        // twice below, once for analytics and once for PushData.
        val stringExtras = data[MESSAGE_EXTRAS_KEY] ?: JsonUtils.emptyJson()
        val image = data[MESSAGE_IMG_KEY] ?: JsonUtils.emptyJson()
        // The event is tracked before any image loads, so it is recorded even when the
        // notification is later dropped because the image failed.
        analytic.track(
            AnalyticsEvents.push(
                type,
                id,
                stringExtras.extras(),
                remoteConfig.isImageEnabled()
            )
        )
        handlePush(
            title, text, image, PushData(
                type = type,
                id = id,
                extras = stringExtras.extras(),
            )
        )
    }

    override fun onNewToken(token: String) {
        // If the user is not authorized, the filter ends the chain without sending anything; the
        // result is not observed.
        authManager.isAuthorized()
            .filter(AuthorizedFilter)
            .flatMapCompletable {
                val properties = PushProperties.fromToken(token)
                userManager.updatePushProperties(*properties)
            }
            .fireAndForget()
    }

    private fun handlePush(title: String, text: String, image: String, data: PushData) {
        // CLEAR_TASK together with NEW_TASK starts AppActivity in a fresh task and clears whatever
        // task was there before.
        val intent = Intent(this, AppActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The launch activity receives the push data as JSON under this key.
            putExtra(MESSAGE_ID_KEY, data.toJson())
            putExtra("context", HeadwayContext.PUSH.value)
        }

        // Picks 1 only when the URL is non-empty and remote config enables images; a non-empty URL
        // with images disabled picks 0 and posts text only.
        when (if (image.isNotEmpty() && remoteConfig.isImageEnabled()) 1 else 0) {
            // No image
            0 -> postNotification(title, text, null, intent)

            // With image
            1 -> loadImageAndPost(title, text, image, intent)
        }
    }

    private fun loadImageAndPost(title: String, text: String, image: String, intent: Intent) {
        val request = ImageRequest.fromUri(image)
        val dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, null)
        val subscriber = ImageSubscriber(title, text, intent)
        // The subscriber's callbacks run on the UI thread, or immediately if the result is already
        // there when they fire.
        dataSource.subscribe(subscriber, UiThreadImmediateExecutorService.getInstance())
    }

    private fun postNotification(
        title: String,
        text: String,
        image: Bitmap?,
        intent: Intent,
    ) {
        val nManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from API 26, so the channel is created before each post
        // on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                "General",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            nManager.createNotificationChannel(channel)
        }

        // A random request code keeps each PendingIntent separate, so FLAG_UPDATE_CURRENT cannot
        // overwrite the extras of an earlier pending intent.
        val pendingIntent = PendingIntent.getActivity(
            this, UUID.randomUUID().hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(this, CHANNEL_ID).apply {
            setSmallIcon(R.drawable.ic_notification)
            setContentTitle(title)
            setContentText(text)
            // BigTextStyle shows the full text when the notification is expanded, beyond the
            // single line that setContentText shows.
            setStyle(NotificationCompat.BigTextStyle().bigText(text))
            setAutoCancel(true)
            setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            setColor(this@NotificationService.colorCompat(R.color.bright_blue))
            setContentIntent(pendingIntent)
            setPriority(NotificationCompat.PRIORITY_MAX)
            // The large icon is left unset when no bitmap was loaded.
            setLargeIcon(image?.circle())
        }

        nManager.notify(MESSAGE_ID_VALUE, notification.build())
    }
}

private fun String.extras(): Map<String, String> {
    // If the JSON is the literal null, Gson returns null and the result is an empty map; malformed
    // JSON throws, and the exception propagates out of onMessageReceived.
    return Gson().fromJson<Map<String, String>>(this, object : TypeToken<Map<String, String>>() {}.type) ?: mapOf()
}

/**
 * Produces an object with type, id and extras keys, which is put into the launch intent under
 * MESSAGE_ID_KEY.
 */
private fun NotificationService.PushData.toJson(): String = Gson().toJson(this)
