package unnamed

import java.time.Instant

/** Reads the ISO-8601 instants the backend and the pending work keep, e.g. "2024-05-01T10:15:30Z". */
object InstantParser {
    /** The instant in epoch milliseconds; throws DateTimeParseException on text that is no instant. */
    @JvmStatic
    fun parse(text: String): Long = Instant.parse(text).toEpochMilli()
}
