/*
 * Checks that categories and collections written through the database's two DAOs read back ordered
 * by their order field, that a category stored again under its id replaces the row, that
 * replaceAll leaves no earlier collection behind, and that a write reaches an observer of the
 * category table. One test uses the process-wide instance from getInstance and filters reads to
 * its own ids. The rest build an instance named test.db through openedByRoom, which records it in
 * opened so that close shuts each one before the worker stops. Every DAO call runs through
 * inBackground, which blocks until the worker returns its result.
 */
package data.store.local.database.impl.room

import android.content.Context
import android.os.Looper
import androidx.room.InvalidationTracker
import androidx.room.Room
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import project.entity.content.Category
import project.entity.content.CategoryLocalizedData
import project.entity.content.Collection

/** The content store: categories and collections saved on the device and read back. */
@RunWith(RobolectricTestRunner::class)
class HeadwayRoomDatabaseTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * This is the one thread for every DAO call. The test thread waits on it while Room's work
     * stays off the main thread.
     */
    private val worker = Executors.newSingleThreadExecutor()
    /**
     * Holds each database built by openedByRoom so that close can shut it. The instance from
     * getInstance is never added.
     */
    private val opened = ArrayList<HeadwayRoomDatabase>()

    /**
     * business and health differ in order (2 and 1), so health is expected first. business also
     * carries a localization map that must survive the round trip.
     */
    private val business = Category(
        id = "business", order = 2, booksIds = listOf("b1", "b2"), title = "Business", imageUrl = "business.png",
        localization = mapOf("es" to CategoryLocalizedData("Negocios", "negocios.png")),
    )
    private val health = Category(id = "health", isSensitive = true, order = 1, booksIds = listOf("h1"), title = "Health")
    /**
     * classics has two languages, one of them disabled. startups has order 0, so it is expected
     * ahead of classics (order 1).
     */
    private val classics = Collection(
        id = "classics", isEnabled = true, order = 1, title = "Classics", imageUrl = "classics.png", booksIds = listOf("c1", "c2"),
        localization = mapOf(
            "en" to Collection.LocalizedData(title = "Classics", imageUrl = "en.png", overviewLabel = "Read them", overviewDescription = "Old books"),
            "fr" to Collection.LocalizedData(isEnabled = false, title = "Classiques"),
        ),
    )
    private val startups = Collection(id = "startups", order = 0, isSensitive = true, title = "Startups", booksIds = listOf("s1"))

    /** Room keeps its work off the main thread, where Robolectric runs the test. */
    private fun <T> inBackground(block: () -> T): T = worker.submit(block).get()

    /**
     * This instance is kept apart from the process singleton, so whole lists can be compared
     * without filtering.
     */
    private fun openedByRoom(): HeadwayRoomDatabase =
        Room.databaseBuilder(context, HeadwayRoomDatabase::class.java, "test.db").build().also { opened.add(it) }

    @After
    fun close() {
        opened.forEach { it.close() }
        worker.shutdown()
    }

    @Test
    fun categoriesAndCollectionsSavedAreReadBackInTheirOrder() {
        // The process's one database: other tests may have stored theirs in it before.
        val database = HeadwayRoomDatabase.getInstance(context)
        // These are this test's ids. Reads are filtered to them because the shared store may
        // already hold rows from other tests.
        val ours = setOf("business", "health", "classics", "startups")

        inBackground {
            database.categoryDao().insert(listOf(business, health))
            database.collectionDao().replaceAll(listOf(classics, startups))
        }

        // The expected orders trace to the order fields: health (1) before business (2), and
        // startups (0) before classics (1).
        assertEquals(listOf(health, business), inBackground { database.categoryDao().categories() }.filter { it.id in ours })
        assertEquals(listOf(startups, classics), inBackground { database.collectionDao().collections() }.filter { it.id in ours })
        // getInstance opens the store under this file name, not the test.db of openedByRoom.
        assertEquals("content_store.db", database.openHelper.databaseName)
    }

    @Test
    fun aCategoryStoredAgainUnderItsIdReplacesTheStoredOne() {
        val dao = openedByRoom().categoryDao()
        // It has the same id as business but a new title and empty lists. Equality after reading
        // shows the whole row was replaced, not merged.
        val renamed = business.copy(title = "Money", booksIds = emptyList(), localization = emptyMap())

        inBackground { dao.insert(listOf(business, health)) }
        inBackground { dao.insert(listOf(renamed)) }

        assertEquals(listOf(health, renamed), inBackground { dao.categories() })
    }

    @Test
    fun collectionsReplacedLeaveNoneOfTheOldOnesNorTheirLanguages() {
        val dao = openedByRoom().collectionDao()

        inBackground { dao.replaceAll(listOf(classics, startups)) }
        // The second call passes only startups, so classics must be gone rather than kept beside
        // it.
        inBackground { dao.replaceAll(listOf(startups)) }
        assertEquals(listOf(startups), inBackground { dao.collections() })

        // Sent again without its languages, a collection reads back with none.
        inBackground { dao.replaceAll(listOf(classics.copy(localization = null))) }
        assertEquals(listOf(classics.copy(localization = null)), inBackground { dao.collections() })
    }

    @Test
    fun aSaveIsReportedToTheObserversOfItsTable() {
        val database = openedByRoom()
        val changed = ArrayList<Set<String>>()
        // The database is opened on the worker before the observer is added from the test thread.
        inBackground { database.openHelper.writableDatabase }
        // The observer watches only the category table and records each set of tables it is told
        // about.
        database.invalidationTracker.addObserver(object : InvalidationTracker.Observer("category") {
            override fun onInvalidated(tables: Set<String>) {
                // onInvalidated can run on a thread other than the test's, so every access to
                // changed is locked.
                synchronized(changed) { changed.add(tables) }
            }
        })

        inBackground { database.categoryDao().insert(listOf(health)) }
        // Room tells its observers on its own threads once the write's transaction has ended.
        for (wait in 1..50) {
            // Each round runs pending main-looper tasks, then stops at the first report or sleeps
            // 100 ms. Fifty rounds bound the wait to about five seconds.
            shadowOf(Looper.getMainLooper()).idle()
            if (synchronized(changed) { changed.isNotEmpty() }) break
            Thread.sleep(100)
        }

        // Exactly one report naming only category is expected; a second notification would break
        // this equality.
        assertEquals(listOf(setOf("category")), synchronized(changed) { changed.toList() })
    }
}
