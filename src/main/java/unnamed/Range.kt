/*
 * Holds an item span from start to end with a tag, and rejects a start greater than end when it is
 * built.
 */
package unnamed

data class Range(val item: Any?, val start: Int, val end: Int, val tag: String) {

    constructor(item: Any?, start: Int, end: Int) : this(item, start, end, "")

    init {
        if (start > end) {
            Requirements.fail("Reversed range is not supported")
        }
    }
}
