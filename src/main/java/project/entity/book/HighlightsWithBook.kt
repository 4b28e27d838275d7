/*
 * Firestore document shape that pairs one book with a list of highlights, ignoring extra stored
 * fields.
 */
package project.entity.book

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName

@IgnoreExtraProperties
@Keep
data class HighlightsWithBook(
    @PropertyName("highlights") val highlights: List<Highlight>,
    @PropertyName("book") val book: Book
)
