/*
 * Pairs an untyped data map with a numeric version, compared by value.
 */
package unnamed

data class DataSnapshot(
    val data: Map<*, *>,
    val version: Long
)
