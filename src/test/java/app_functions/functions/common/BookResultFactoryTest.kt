/*
 * Checks that the generated BookResult factory refuses data built from the three-field spec when
 * one of the fields is left out.
 */
package app_functions.functions.common

import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppFunctionData
import unnamed.AppFunctionDataSpec

@RunWith(RobolectricTestRunner::class)
class BookResultFactoryTest {
    private val factory = `$BookResultFactory`()
    private val spec = AppFunctionDataSpec("app_functions.functions.common.BookResult", listOf("id", "title", "author"))

    // Data without an author gives no BookResult at all, never one with a missing field.
    @Test
    fun failsWhenAFieldIsMissing() {
        val partial = AppFunctionData.Builder(spec, "app_functions.functions.common.BookResult")
            .put("id", "atomic-habits")
            .put("title", "Atomic Habits")
            .build()

        // Only id and title are set, and with the author unset the factory throws
        // IllegalStateException.
        assertThrows(IllegalStateException::class.java) { factory.fromAppFunctionData(partial) }
    }
}
