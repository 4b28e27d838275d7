/*
 * Plays a book's summary audio as an Android service and exposes that playback through a media
 * session and a media-style notification. onCreate links the injected session, the player
 * controller, a queue navigator and a notification builder, then registers a playback listener.
 * Each start intent with a "books" extra plays audio built from the first summary for that book.
 * onDestroy and onTaskRemoved undo those registrations and pause playback, and removing the task
 * also clears the app's notifications.
 */
package project.book_audio.playback

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.PowerManager
import android.support.v4.media.session.MediaSessionCompat

import com.miretra.books.R

import org.koin.android.ext.android.inject

import project.entity.book.Book

import unnamed.BundleExtras
import unnamed.ContextColors
import unnamed.Equality
import unnamed.FirstItemStream
import unnamed.MappingStream
import unnamed.NotificationChannels
import unnamed.PlaybackHelper
import unnamed.PlaybackListener
import unnamed.PlaybackStateHelper
import unnamed.PlayerNotifications
import unnamed.SchedulerProvider
import unnamed.ServiceNotificationListener
import unnamed.SessionCallback
import unnamed.SessionConnector
import unnamed.Subscriptions
import unnamed.SummaryDescriptionAdapter
import unnamed.SummaryPlayerController
import unnamed.SummaryQueueNavigator
import unnamed.SurveyPageRepository

class SummaryAudioService : Service() {

    /**
     * Koin's inject() resolves each of these lazily, so the instance is fetched only when a
     * lifecycle method first reads it.
     */
    private val notificationController: SummaryPlayerController by inject()

    private val wakeLock: PowerManager.WakeLock by inject()

    private val mediaSession: MediaSessionCompat by inject()

    /**
     * These are built along with the service, so onDestroy and onTaskRemoved unregister the same
     * instances that onCreate registered.
     */
    private val sessionCallback: SessionCallback = SessionCallback(this)
    private val notificationListener: ServiceNotificationListener = ServiceNotificationListener(this, 2)
    private val playbackListener = PlaybackListener(this)
    private val playbackHelper: PlaybackHelper by inject()
    private val bookRepository: SurveyPageRepository by inject()
    private val playbackStateHelper: PlaybackStateHelper by inject()

    /**
     * Returning null refuses binding, so clients reach playback only through the media session or
     * start intents.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()

        // Register the session callback on the media controller
        val controller = mediaSession.controller
        val callback = sessionCallback
        if (callback == null) {
            throw IllegalArgumentException("callback must not be null")
        }
        // MediaControllerCompat ignores a callback that is already registered, so it is never
        // attached twice.
        controller.registerCallback(callback, Handler())

        // These flags make the session receive media button and transport control events; the
        // session is then made active.
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
        val session = mediaSession
        session.isActive = true

        val playerController = notificationController
        val listener = notificationListener
        val connector = SessionConnector(session)
        val navigator = SummaryQueueNavigator(session, playerController)
        // Swaps in the new navigator by dropping any previous one from the command receivers and
        // adding the new one only if it is absent, so the list never keeps a stale or duplicate
        // navigator.
        val currentNavigator = connector.queueNavigator
        if (currentNavigator !== navigator) {
            val receivers = connector.commandReceivers
            if (currentNavigator != null) {
                receivers.remove(currentNavigator)
            }
            connector.queueNavigator = navigator
            if (!receivers.contains(navigator)) {
                receivers.add(navigator)
            }
        }
        val player = playerController.audioPlayer
        connector.setPlayer(player)
        playerController.sessionConnector = connector

        val context = playerController.context
        val descriptionAdapter = SummaryDescriptionAdapter()
        descriptionAdapter.context = context
        playerController.descriptionAdapter = descriptionAdapter

        NotificationChannels.create(
            context,
            "SUMMARY_PLAYBACK_NOTIFICATION_CHANNEL",
            R.string.book_audio_playback_notification_channel_name,
            R.string.book_audio_playback_notification_channel_description
        )
        val notifications = PlayerNotifications(context, descriptionAdapter, listener)
        notifications.setPlayer(player)
        val token = session.sessionToken
        // Each notification setting is written only when it differs from the current value, and
        // each write is followed by invalidate() so the notification is rebuilt; settings that
        // already match cause no rebuild.
        if (!Equality.areEqual(notifications.mediaSessionToken, token)) {
            notifications.mediaSessionToken = token
            notifications.invalidate()
        }
        if (!notifications.colorized) {
            notifications.colorized = true
            notifications.invalidate()
        }
        val color = ContextColors.getColor(context, R.color.blue_100)
        if (notifications.color != color) {
            notifications.color = color
            notifications.invalidate()
        }
        if (notifications.visibility != 1) {
            notifications.visibility = 1
            notifications.invalidate()
        }
        if (notifications.priority != 1) {
            notifications.priority = 1
            notifications.invalidate()
        }
        if (!notifications.useNextActionInCompactView) {
            notifications.useNextActionInCompactView = true
            notifications.invalidate()
        }
        if (!notifications.usePreviousActionInCompactView) {
            notifications.usePreviousActionInCompactView = true
            notifications.invalidate()
        }
        playerController.notifications = notifications

        notificationController.addListener(playbackListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // isHeld is checked first because releasing a reference-counted wake lock that is not held
        // throws an exception.
        if (wakeLock.isHeld) wakeLock.release()
        mediaSession.controller.unregisterCallback(sessionCallback)
        notificationController.run {
            audioPlayer.removeListener(playbackListener)
            // The listener is removed before playWhenReady is cleared, so the pause is not
            // reported back to this service's listener.
            audioPlayer.setPlayWhenReady(false)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Intents with no extras or no "books" Book are ignored. Otherwise each summary emitted
        // for book.id is mapped to audio, only the first result is kept, and play() runs on the
        // scheduler's thread. For example, two start commands for one book create two
        // subscriptions and call play twice.
        intent?.extras?.let { arguments ->
            (BundleExtras.getParcelable(arguments, "books", Book::class.java) as Book?)?.let { book ->
                val summaries = bookRepository.observeSummary(book.id)
                val mapped = MappingStream(summaries, { summary ->
                    playbackHelper.setupBookSummaryAudio(book, summary)
                }, 0)
                val observed = FirstItemStream(mapped).observeOn(SchedulerProvider.scheduler())
                Subscriptions.subscribe(observed) { audio ->
                    playbackStateHelper.play(audio)
                }
            }
        }

        // The return value comes from the base Service, so restart behaviour is the platform
        // default.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Repeats the onDestroy teardown when the user removes the task, so playback stops even if
        // the service is not destroyed yet.
        if (wakeLock.isHeld) wakeLock.release()
        mediaSession.controller.unregisterCallback(sessionCallback)
        notificationController.run {
            audioPlayer.removeListener(playbackListener)
            audioPlayer.setPlayWhenReady(false)
        }

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // cancelAll removes every notification this app has posted, not only the playback one.
        notificationManager.cancelAll()
    }

}
