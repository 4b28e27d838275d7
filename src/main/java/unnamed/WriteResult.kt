/*
 * Result holding an optional RequestHolder, with EMPTY as the instance that has none.
 */
package unnamed

data class WriteResult(
    val response: RequestHolder? = null
) {
    companion object {
        // Empty
        val EMPTY = WriteResult(
            response = null
        )
    }
}
