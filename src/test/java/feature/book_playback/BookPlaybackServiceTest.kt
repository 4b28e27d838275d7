/*
 * Drives BookPlaybackService from a media3 MediaBrowser inside Robolectric. setUp installs a raw
 * audio decoder and hands the playback container a lambda that reads pages each time it is called,
 * so a test can set chapters after setUp. It then creates the service and registers its binder for
 * binding by component name. Tests add books to the Koin library and write WAV chapters of chosen
 * lengths to the cache directory. They then connect and poll the player with idleUntil, which
 * advances the main looper until a condition holds or 20 seconds pass. tearDown releases the
 * browser, drains the looper, destroys the service and stops Koin.
 */
package feature.book_playback

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaBrowser
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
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
import project.entity.book.State
import unnamed.ChapterAudio
import unnamed.ChapterEntry
import unnamed.LibraryRepository
import unnamed.PacedAudioTrack
import unnamed.ProgressUpdate
import unnamed.TestAudio
import unnamed.loadPlaybackContainer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PacedAudioTrack::class])
class BookPlaybackServiceTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Maps book ids to chapters. The container reads it through the lambda, so a later assignment
     * is seen on the next read.
     */
    private var pages: Map<String, List<ChapterEntry>> = emptyMap()
    private lateinit var service: ServiceController<BookPlaybackService>
    /**
     * Set by connect so that tearDown can release the browser. It stays null when a test never
     * connects.
     */
    private var browser: MediaBrowser? = null

    @Before
    fun setUp() {
        TestAudio.installRawDecoder()
        loadPlaybackContainer { pages }
        service = Robolectric.buildService(BookPlaybackService::class.java).create()
        // A controller binds the service as media3's MediaLibraryService.
        val binder = service.get().onBind(Intent(MediaLibraryService.SERVICE_INTERFACE))
        // With this, a bind to this component name receives the binder returned above.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BookPlaybackService::class.java), binder)
    }

    @After
    fun tearDown() {
        browser?.release()
        // Runs the tasks the release queued before the service is destroyed.
        shadowOf(Looper.getMainLooper()).idle()
        service.destroy()
        // Stops the global Koin context, so the next test's application can start one.
        stopKoin()
    }

    /**
     * Each round advances the main looper 20 ms and sleeps 5 ms of real time, so looper tasks and
     * other threads both progress. After 20 seconds of wall time, check throws
     * IllegalStateException naming what.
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
     * The future can only complete while the looper is advanced. Once it is done, get returns at
     * once or throws ExecutionException for a failure.
     */
    private fun <T> await(future: ListenableFuture<T>): T {
        idleUntil("an answer") { future.isDone }
        return future.get()
    }

    private fun connect(): MediaBrowser {
        val token = SessionToken(app, ComponentName(app, BookPlaybackService::class.java))
        // The browser is also stored in the field so that tearDown releases it.
        return await(MediaBrowser.Builder(app, token).buildAsync()).also { browser = it }
    }

    /**
     * The book has one enabled English localization. Its title is what the browser's metadata
     * shows.
     */
    private fun book(id: String, title: String) = Book(
        id = id,
        supportedLanguages = listOf("en"),
        localization = mapOf(
            "en" to Book.LocalizedData(isEnabled = true, title = title, author = "An Author", hasSummary = true, hasRecords = true, keyPointsCount = 2),
        ),
    )

    /**
     * Writes a WAV lasting millis to a file named by book id and index, so two books never share a
     * file. The chapter holds one audio entry, a plus the index.
     */
    private fun page(index: Int, millis: Int, bookId: String = "b1"): ChapterEntry {
        val file = TestAudio.writeWav(File(app.cacheDir, "$bookId-$index.wav"), millis)
        return ChapterEntry("p$index", "Key point $index", listOf(ChapterAudio("a$index", Uri.fromFile(file).toString(), "voice", 1)))
    }

    /**
     * The library is looked up in Koin on each use, so it never outlives the context stopped in
     * tearDown.
     */
    private val library get() = KoinJavaComponent.get<LibraryRepository>(LibraryRepository::class.java)

    /**
     * first throws NoSuchElementException if the library has no entry with this id.
     */
    private fun progressOf(bookId: String) = library.library().blockingFirst().first { it.book.id == bookId }.progress

    @Test
    fun browsesTheLibraryAndPlaysABooksAudio() {
        library.addToLibrary(book("b1", "Deep Work")).blockingAwait()
        // The first chapter lasts 3000 ms, long enough to still be playing when the player is
        // checked.
        pages = mapOf("b1" to listOf(page(1, 3000), page(2, 500)))
        val browser = connect()

        val root = await(browser.getLibraryRoot(null)).value!!
        assertEquals("NODE_ROOT", root.mediaId)
        // Asks for page 0 with size 10. One book in the library gives one child.
        val children: LibraryResult<com.google.common.collect.ImmutableList<MediaItem>> = await(browser.getChildren(root.mediaId, 0, 10, null))
        val item = children.value!!.single()
        assertEquals("Deep Work", item.mediaMetadata.title)

        browser.setMediaItem(item)
        browser.prepare()
        browser.play()
        val player = service.get().player
        idleUntil("playback") { player.isPlaying }

        // The book's item becomes one media item per chapter, so two chapters give 2. Ids join the
        // book id, the chapter's index and the audio id, as in b1_1_a1.
        assertEquals(2, player.mediaItemCount)
        assertEquals("b1_1_a1", player.currentMediaItem!!.mediaId)
        assertEquals("Key point 1", player.mediaMetadata.title)
    }

    @Test
    fun endingTheSessionStopsPlayback() {
        library.addToLibrary(book("b1", "Deep Work")).blockingAwait()
        pages = mapOf("b1" to listOf(page(1, 3000)))
        val browser = connect()
        browser.setMediaItem(await(browser.getItem("b1")).value!!)
        browser.prepare()
        browser.play()
        val player = service.get().player
        idleUntil("playback") { player.isPlaying }

        // The service has to answer the custom command with success and then clear the player.
        val result = await(browser.sendCustomCommand(SessionCommand("END_SESSION", Bundle.EMPTY), Bundle.EMPTY))

        assertEquals(SessionResult.RESULT_SUCCESS, result.resultCode)
        // The stop can land after the answer, so the test waits for an empty playlist before
        // checking the idle state.
        idleUntil("the stop") { player.mediaItemCount == 0 }
        assertEquals(Player.STATE_IDLE, player.playbackState)
    }

    @Test
    fun resumesTheBookInProgressAtItsChapter() {
        val browser = connect()
        // Nothing in progress: nothing resumes.
        browser.play()
        // The looper runs for half a second of its time, giving a resume the chance to happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(0, service.get().player.mediaItemCount)

        library.addToLibrary(book("b1", "Deep Work")).blockingAwait()
        // ProgressValue(1) resumes at the second chapter, b1_2_a2, so the value counts chapters
        // from zero.
        library.updateProgress("b1", ProgressUpdate.NewState(State.IN_PROGRESS), ProgressUpdate.ProgressValue(1)).blockingAwait()
        // pages is set after connecting. The container lambda reads the new map when play asks for
        // it.
        pages = mapOf("b1" to listOf(page(1, 3000), page(2, 3000)))
        browser.play()
        val player = service.get().player
        idleUntil("playback") { player.isPlaying }

        assertEquals("b1_2_a2", player.currentMediaItem!!.mediaId)
    }

    @Test
    fun finishesABookAndPlaysTheNextOfTheQueue() {
        library.addToLibrary(book("b1", "Deep Work")).blockingAwait()
        library.addToLibrary(book("b2", "Atomic Habits")).blockingAwait()
        // b1's only chapter lasts 300 ms, so it ends soon. b2's file gets its own name, and its
        // first item is b2_1_a1.
        pages = mapOf("b1" to listOf(page(1, 300)), "b2" to listOf(page(1, 3000, "b2")))
        val browser = connect()
        browser.setMediaItem(await(browser.getItem("b1")).value!!)
        browser.prepare()
        browser.play()
        val player = service.get().player

        idleUntil("the next book") { player.currentMediaItem?.mediaId == "b2_1_a1" && player.isPlaying }
        // Reaching the end of b1 also marks it finished in the library.
        assertEquals(State.FINISHED, progressOf("b1").state)
    }
}
