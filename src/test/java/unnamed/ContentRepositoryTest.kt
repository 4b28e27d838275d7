/*
 * Checks that books saved through one ContentRepository are found by a new instance on the same
 * context, as on the next launch.
 */
package unnamed

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import project.entity.book.Book

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentRepositoryTest {

    private val context = RuntimeEnvironment.getApplication()

    // Books the content service sent are found by id at the next launch; others are reported missing.
    @Test
    fun savedBooksAreFoundAndMissingOnesReported() {
        ContentRepository(context).save(listOf(Book(id = "a"), Book(id = "b")))
        val content = ContentRepository(context)

        // Results follow the requested order and skip unknown ids: b, x, a gives b, a.
        assertEquals(listOf("b", "a"), content.getBooks(listOf("b", "x", "a")).blockingGet().map { it.id })
        content.loadBook("a").test().assertValue { it.id == "a" }
        // A single unknown id fails with NoSuchElementException rather than emitting nothing.
        content.loadBook("x").test().assertError(NoSuchElementException::class.java)
        // Prefetch fails as a whole when any one id is unknown.
        content.prefetch(listOf("a", "x")).test().assertError(NoSuchElementException::class.java)
    }
}
