/*
 * Serializable view state for a book summary with its task status.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Summary(
    override val state: TaskStatus,
    val title: String,
    val image: String,
    val bookId: String,
) : ViewStateProvider
