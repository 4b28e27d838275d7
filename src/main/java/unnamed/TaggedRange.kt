/*
 * Range over an optional item that rejects start greater than end; equal bounds are allowed.
 */
package unnamed

@Suppress("unused")
data class TaggedRange<out T>(
    val item: T?,
    val start: Int,
    val end: Int,
    val tag: String = "",
) {
    init {
        if (start > end) Requirements.fail("Reversed range is not supported")
    }

    /**
     * Prints the name Range, not TaggedRange.
     */
    override fun toString(): String = "Range(item=$item, start=$start, end=$end, tag=$tag)"
}
