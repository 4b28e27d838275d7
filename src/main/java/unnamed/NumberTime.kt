package unnamed

/** A time of day written "HH:mm", read by part: 0 is the hour, 1 the minute. */
class NumberTime(text: String) {
    private val parts = text.split(":").map { it.trim().toInt() }

    fun part(index: Int): Int = parts[index]
}
