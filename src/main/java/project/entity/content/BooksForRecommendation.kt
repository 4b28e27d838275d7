/*
 * Firestore mapping that reads the stored "identifiers" array into booksIds, or an empty list when
 * the field is absent.
 */
package project.entity.content

import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

@IgnoreExtraProperties
data class BooksForRecommendation(
    @field:PropertyName("identifiers") @JvmField val booksIds: List<String> = emptyList()
)
