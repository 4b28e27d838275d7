package data.source.local.database.room

import androidx.room.Room
import java.util.concurrent.Executors
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The local database: Room builds it from its generated class, opens it and hands out its DAOs. */
@RunWith(RobolectricTestRunner::class)
class DatabaseTest {

    @Test
    fun itOpensOnTheDeviceAndKeepsOneOfEachDao() {
        val database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), Database::class.java, "database.db").build()
        val worker = Executors.newSingleThreadExecutor()
        try {
            // Room opens it off the main thread, where Robolectric runs the test.
            assertTrue(worker.submit<Boolean> { database.openHelper.writableDatabase.isOpen }.get())

            // Each getter reads the DAO of its own index, built once.
            val getters = listOf(
                database::wordDao, database::wordMeaningDao, database::listenDao, database::repetitionCardDao,
                database::repetitionDeckDao, database::videoDao, database::webPageDao, database::translationDao,
                database::ndvcDao, database::translationSimilarWordDao, database::pronunciationDao,
                database::favoriteWordDao, database::englishPronunciationDao,
            )
            for (getter in getters) {
                assertSame(getter(), getter())
            }
        } finally {
            database.close()
            worker.shutdown()
        }
    }
}
