/*
 * Pairs a collection with books; neither field has a default, so decoding requires both.
 */
package project.entity.content

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import project.entity.book.Book

@Serializable
@Keep
data class CollectionsWithBooks(
    val collection: Collection,
    val books: List<Book>
)
