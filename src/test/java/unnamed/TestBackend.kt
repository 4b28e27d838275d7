package unnamed

import backend.BackendServer
import org.junit.rules.ExternalResource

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

    override fun after() {
        previous?.let { System.setProperty(BACKEND_URL, it) } ?: System.clearProperty(BACKEND_URL)
    }

    private companion object {
        val shared by lazy { BackendServer().start() }
    }
}
