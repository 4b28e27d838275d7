/*
 * Failed image result pairing an optional painter with its ErrorResult.
 */
package unnamed

public data class ErrorResult2(
    override val painter: Painter?,
    val result: ErrorResult,
) : ImageResult2 {
    override fun toString(): String = "Error(painter=$painter, result=$result)"
}
