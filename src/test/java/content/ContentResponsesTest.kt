/*
 * Tests that the content service's protobuf message classes read responses correctly. Helpers
 * build the bytes by hand: each returns a lambda that writes one field to a CodedOutputStream, and
 * message() runs them in order into a byte array. Inner messages are built first and written as
 * length-delimited fields. Each test parses with parseFrom and checks plain and repeated fields,
 * oneof cases, enum defaults and unknown enum values, and the rejection of bad text.
 */
package content

import com.google.protobuf.CodedOutputStream
import com.google.protobuf.InvalidProtocolBufferException
import content.book.collection.`Service$GetBooksResponse`
import content.desire.`Service$GetDesireListResponse`
import content.event.`Service$Event`
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import content.event.`Service$Event$MessageCase`
import content.event.`Service$EventType`

/** The content service's responses, read from the bytes it sends. */
class ContentResponsesTest {

    /** Writes a message: each part adds its fields to the stream. */
    private fun message(vararg parts: (CodedOutputStream) -> Unit): ByteArray {
        val bytes = ByteArrayOutputStream()
        val out = CodedOutputStream.newInstance(bytes)
        parts.forEach { it(out) }
        // CodedOutputStream buffers its writes. Without the flush the array could come back short
        // or empty.
        out.flush()
        return bytes.toByteArray()
    }

    /**
     * Each helper captures a field number and value and writes them when message() calls it.
     * Repeated fields keep the order their values were written.
     */
    private fun string(field: Int, value: String): (CodedOutputStream) -> Unit = { it.writeString(field, value) }
    private fun int(field: Int, value: Int): (CodedOutputStream) -> Unit = { it.writeInt32(field, value) }
    private fun bool(field: Int, value: Boolean): (CodedOutputStream) -> Unit = { it.writeBool(field, value) }
    /**
     * A length-delimited field has the same wire form as an embedded message, so a message()
     * result can be nested this way.
     */
    private fun nested(field: Int, bytes: ByteArray): (CodedOutputStream) -> Unit = { it.writeByteArray(field, bytes) }

    /**
     * The title is built from the name, so desire("d1", "calm", ...) has title "Be calm". Field 5
     * is written once per book id.
     */
    private fun desire(id: String, name: String, order: Int, vararg books: String) = message(
        string(1, id), string(2, name), string(3, "Be $name"), int(4, order), *books.map { string(5, it) }.toTypedArray(),
    )

    @Test
    fun aDesireListIsReadWithItsDesiresAndTheirBooks() {
        // Two entries under field 1 become two elements of the repeated desires list, in order.
        val bytes = message(nested(1, desire("d1", "calm", 2, "b1", "b2")), nested(1, desire("d2", "focus", 1)))

        val desires = `Service$GetDesireListResponse`.parseFrom(bytes).desiresList

        assertEquals(listOf("d1", "d2"), desires.map { it.id })
        assertEquals(listOf("calm", "focus"), desires.map { it.name })
        assertEquals("Be calm", desires[0].title)
        assertEquals(2, desires[0].order)
        assertEquals(listOf("b1", "b2"), desires[0].bookIdsList)
        // A desire written without field 5 reads as an empty list, not null.
        assertTrue(desires[1].bookIdsList.isEmpty())
    }

    @Test
    fun aBookPageIsReadWithEachBookAndTheTotal() {
        // Field 10 is written twice, so both learning items come back in order.
        val book = message(
            string(1, "b1"), string(2, "atomic-habits"), bool(3, true), bool(4, true), string(5, "Atomic Habits"),
            int(9, 12), string(10, "Habits compound"), string(10, "Systems beat goals"), string(11, "James Clear"),
            int(13, 15), int(14, 18),
        )

        // One book goes in repeated field 1 and the total, 40, in field 2.
        val response = `Service$GetBooksResponse`.parseFrom(message(nested(1, book), int(2, 40)))

        val view = response.booksList.single()
        assertEquals(40, response.count)
        assertEquals("atomic-habits", view.slug)
        assertTrue(view.isFree && view.isEnabled)
        assertEquals("Atomic Habits", view.title)
        assertEquals(12, view.keyPointsCount)
        assertEquals(listOf("Habits compound", "Systems beat goals"), view.learningItemsList)
        assertEquals("James Clear", view.author)
        assertEquals(15, view.timeToRead)
        assertEquals(18, view.timeToListen)
    }

    @Test
    fun aDataUpdateEventIsReadWithItsPayloadAndMetadata() {
        // The payload's field 3 is a nested key-value message, which reads back as the single
        // entry of meta.
        val payload = message(
            string(1, "b1"), string(2, "book"), nested(3, message(string(1, "locale"), string(2, "en"))),
        )
        // Type 1 reads as EVENT_TYPE_DATA_UPDATED, and the payload in field 5 selects the
        // DATA_UPDATED case of the oneof.
        val bytes = message(int(1, 1), string(2, "e7"), { it.writeInt64(3, 1714558530000L) }, nested(5, payload))

        val event = `Service$Event`.parseFrom(bytes)

        assertEquals(`Service$EventType`.EVENT_TYPE_DATA_UPDATED, event.type)
        assertEquals("e7", event.id)
        assertEquals(1714558530000L, event.timestamp)
        assertEquals(`Service$Event$MessageCase`.DATA_UPDATED, event.messageCase)
        assertEquals("book", event.dataUpdated.entity)
        assertEquals("locale" to "en", event.dataUpdated.metaList.single().let { it.key to it.value })
    }

    @Test
    fun anEventWithoutAPayloadReadsAsTheDefaults() {
        // Only the id is written. Type stays at wire value 0, which reads as
        // EVENT_TYPE_CONNECTION_ESTABLISHED. With no oneof field set, dataUpdated gives a default
        // instance with empty strings, not null.
        val event = `Service$Event`.parseFrom(message(string(2, "e1")))

        assertEquals(`Service$Event$MessageCase`.MESSAGE_NOT_SET, event.messageCase)
        assertFalse(event.hasDataUpdated())
        assertEquals("", event.dataUpdated.id)
        assertEquals(`Service$EventType`.EVENT_TYPE_CONNECTION_ESTABLISHED, event.type)
    }

    @Test
    fun anEventTypeThisBuildDoesNotKnowReadsAsUnrecognized() {
        // A type number the enum does not list keeps its raw value 9 in typeValue, while type
        // reads UNRECOGNIZED.
        val event = `Service$Event`.parseFrom(message(int(1, 9)))

        assertEquals(`Service$EventType`.UNRECOGNIZED, event.type)
        assertEquals(9, event.typeValue)
    }

    @Test(expected = InvalidProtocolBufferException::class)
    fun textThatIsNoUtf8IsRejected() {
        // The bytes go into string field 1 of a nested payload, so the expected exception shows
        // the check reaches strings inside nested messages.
        val bytes = message({ it.writeByteArray(1, byteArrayOf(0xC3.toByte(), 0x28)) })

        `Service$Event`.parseFrom(message(nested(5, bytes)))
    }
}
