package app_functions.functions.common

import org.junit.Assert.assertEquals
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

    // The keys written are the keys read, under the type name the results are listed by.
    @Test
    fun readsBackTheBookItWrote() {
        val book = BookResult("atomic-habits", "Atomic Habits", "James Clear")

        val data = factory.toAppFunctionData(spec, book)

        assertEquals("app_functions.functions.common.BookResult", data.qualifiedName)
        assertEquals("James Clear", data.getString("author"))
        assertEquals(book, factory.fromAppFunctionData(data))
    }

    // Data without an author gives no BookResult at all, never one with a missing field.
    @Test
    fun failsWhenAFieldIsMissing() {
        val partial = AppFunctionData.Builder(spec, "app_functions.functions.common.BookResult")
            .put("id", "atomic-habits")
            .put("title", "Atomic Habits")
            .build()

        assertThrows(IllegalStateException::class.java) { factory.fromAppFunctionData(partial) }
    }
}
