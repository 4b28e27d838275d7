/*
 * Firestore-mapped book list, empty by default, ignoring unknown document fields.
 */
package project.entity.book

import androidx.annotation.Keep
import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
@Keep
data class CachedBooks(val books: List<Book> = emptyList())
