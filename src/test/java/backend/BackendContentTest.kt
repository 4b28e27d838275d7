package backend

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ContentManager
import unnamed.TestBackend

/** The app's content, fetched through the app's own backend client from the backend's stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendContentTest {

    @get:Rule
    val backend = TestBackend()

    private fun <T> awaitValue(read: () -> T?): T {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        error("Nothing came from the backend")
    }

    // The catalog is the backend's releases, newest first, with their texts in the app's language.
    @Test
    fun catalogIsTheBackendsBooks() {
        val catalog = GlobalContext.get().get<ContentManager>().catalog().test()
        val books = awaitValue { catalog.values().lastOrNull()?.takeIf { it.isNotEmpty() } }

        assertEquals(listOf("The Habit Ledger", "Small Habits, Big Days", "Money in Plain Words", "Calm Under Pressure"), books.map { it.title() })
        assertEquals("Tomas Reyes", books[0].author())
        assertEquals("${backend.server.baseUrl}files/images/habit-ledger.png", books[0].imageUrl())
    }
}
