/*
 * Runs the summary audio service under Robolectric with generated WAV files: a raw decoder is
 * installed and audio tracks are shadowed by PacedAudioTrack. Each test sets pages, the chapters
 * per book id that the playback container reads through a lambda. It then starts the service with
 * an intent naming the book and waits on the player held by the Koin-provided controller. The
 * tests cover state reported through the media session and foreground notification, the wake lock
 * and self-stop at the end, a start without a book, and pausing from the notification. Teardown
 * destroys the service, releases the player and stops Koin, so each test starts with a fresh
 * container.
 */
package project.book_audio.playback

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.PowerManager
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import java.io.File
import java.time.Duration
import org.junit.After
import androidx.media3.common.Player
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import project.entity.book.Book
import unnamed.ChapterAudio
import unnamed.ChapterEntry
import unnamed.PacedAudioTrack
import unnamed.PlayerNotifications
import unnamed.SummaryPlayerController
import unnamed.TestAudio
import unnamed.loadPlaybackContainer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PacedAudioTrack::class])
class SummaryAudioServiceTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Read through the lambda given to the playback container, so the value a test assigns here is
     * what the service sees when it loads pages; it stays empty for a test that assigns nothing.
     */
    private var pages: Map<String, List<ChapterEntry>> = emptyMap()
    /**
     * Kept so teardown can destroy whichever service a test started; it stays null if none was
     * built.
     */
    private var service: ServiceController<SummaryAudioService>? = null

    @Before
    fun setUp() {
        TestAudio.installRawDecoder()
        // The lambda returns the field's current value on each call, not the empty map present at
        // setup.
        loadPlaybackContainer { pages }
    }

    @After
    fun tearDown() {
        // The player is fetched from Koin, so it is released before stopKoin; stopping Koin lets
        // the next test's setup build a fresh container.
        service?.destroy()
        KoinJavaComponent.get<SummaryPlayerController>(SummaryPlayerController::class.java).audioPlayer.release()
        stopKoin()
    }

    /**
     * Advances the main looper in 20 ms steps, sleeping 5 ms between them so playback threads can
     * progress, until the condition holds; after 20 seconds check throws an IllegalStateException
     * naming what was awaited.
     */
    private fun idleUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    /**
     * Writes a WAV of the given length to the cache directory and wraps its file URI as a page's
     * single audio; ids and title are numbered by index, so page 1 is titled Page 1.
     */
    private fun page(index: Int, millis: Int): ChapterEntry {
        val file = TestAudio.writeWav(File(app.cacheDir, "page$index.wav"), millis)
        return ChapterEntry("p$index", "Page $index", listOf(ChapterAudio("a$index", Uri.fromFile(file).toString(), "voice", 1)))
    }

    @Test
    fun playsASummarysAudioAndReportsItsState() {
        // A 3000 ms first page keeps playback on page 1 while the state is checked, and the two
        // pages give two media items.
        pages = mapOf("b1" to listOf(page(1, 3000), page(2, 500)))
        service = Robolectric.buildService(
            SummaryAudioService::class.java,
            Intent(app, SummaryAudioService::class.java).putExtra("books", Book(id = "b1")),
        ).create().startCommand(0, 1)

        val player = KoinJavaComponent.get<SummaryPlayerController>(SummaryPlayerController::class.java).audioPlayer
        val session = KoinJavaComponent.get<MediaSessionCompat>(MediaSessionCompat::class.java)
        idleUntil("playback") { player.isPlaying }

        assertEquals(2, player.mediaItemCount)
        assertEquals("Page 1", player.mediaMetadata.title)
        val state = session.controller.playbackState
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state.state)
        // Playing keeps the service in the foreground with its media notification.
        val notification = shadowOf(service!!.get()).lastForegroundNotification
        assertEquals("Page 1", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(PlayerNotifications.CHANNEL_ID, notification.channelId)
    }

    @Test
    fun releasesTheDeviceAndStopsWhenTheSummaryEnds() {
        // A 300 ms page ends soon after it starts, which keeps the waits for the end and the stop
        // short.
        pages = mapOf("b1" to listOf(page(1, 300)))
        service = Robolectric.buildService(
            SummaryAudioService::class.java,
            Intent(app, SummaryAudioService::class.java).putExtra("books", Book(id = "b1")),
        ).create().startCommand(0, 1)
        val player = KoinJavaComponent.get<SummaryPlayerController>(SummaryPlayerController::class.java).audioPlayer
        val wakeLock = KoinJavaComponent.get<PowerManager.WakeLock>(PowerManager.WakeLock::class.java)
        idleUntil("playback") { player.isPlaying }
        // The wake lock from Koin is held while playing and must be released once the service has
        // stopped itself after the end.
        assertTrue(wakeLock.isHeld)

        idleUntil("the end") { player.playbackState == Player.STATE_ENDED }
        idleUntil("the stop") { shadowOf(service!!.get()).isStoppedBySelf }
        assertFalse(wakeLock.isHeld)
    }

    @Test
    fun playsNothingWithoutABook() {
        // With no books extra the service still starts but loads nothing, leaving the player with
        // zero items.
        service = Robolectric.buildService(SummaryAudioService::class.java, Intent(app, SummaryAudioService::class.java))
            .create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, KoinJavaComponent.get<SummaryPlayerController>(SummaryPlayerController::class.java).audioPlayer.mediaItemCount)
    }

    @Test
    fun pausingFromTheNotificationLeavesTheForegroundButKeepsTheNotification() {
        // A 3000 ms page keeps playing long enough for the pause action to be found and sent.
        pages = mapOf("b1" to listOf(page(1, 3000)))
        service = Robolectric.buildService(
            SummaryAudioService::class.java,
            Intent(app, SummaryAudioService::class.java).putExtra("books", Book(id = "b1")),
        ).create().startCommand(0, 1)
        val player = KoinJavaComponent.get<SummaryPlayerController>(SummaryPlayerController::class.java).audioPlayer
        idleUntil("playback") { player.isPlaying }
        // The notification's pause action is found by its title; single fails unless exactly one
        // action matches.
        val pause = shadowOf(service!!.get()).lastForegroundNotification.actions.single { it.title == "Pause" }

        pause.actionIntent.send()
        idleUntil("the pause") { !player.playWhenReady }

        // Pausing takes the service out of the foreground, yet the notification with the player's
        // id is still posted, now offering Play.
        assertTrue(shadowOf(service!!.get()).isForegroundStopped)
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(PlayerNotifications.NOTIFICATION_ID)
        assertEquals("Play", shown.actions.single { it.title == "Play" }.title)
    }
}
