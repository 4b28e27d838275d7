package unnamed

import android.os.Looper
import backend.BackendServer
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import project.entity.book.Book

/**
 * The backend's stand-in for a test (a rule): one server a test JVM, its data file read anew and
 * what users sent forgotten before each test; the app's client points at it while the test runs.
 */
class TestBackend : ExternalResource() {
    private var previous: String? = null

    val server: BackendServer get() = shared

    override fun before() {
        shared.reset()
        previous = System.getProperty(BACKEND_URL)
        System.setProperty(BACKEND_URL, shared.baseUrl)
    }

    /** Runs the main looper until [done] holds (the backend answers on other threads), at most 20 s: a loaded machine is slow. */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The backend's book [id], once the app's catalog holds it. */
    fun book(id: String): Book {
        val catalog = GlobalContext.get().get<ContentManager>().books(listOf(id)).test()
        idleUntil { catalog.values().lastOrNull().orEmpty().isNotEmpty() }
        return catalog.values().last().single()
    }

    override fun after() {
        previous?.let { System.setProperty(BACKEND_URL, it) } ?: System.clearProperty(BACKEND_URL)
    }

    private companion object {
        val shared by lazy { BackendServer().start() }
    }
}
