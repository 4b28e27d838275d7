/*
 * Firestore record of a name and its book ids; the defaults allow construction without arguments.
 */
package project.entity.old.content

import androidx.annotation.Keep
import com.google.firebase.firestore.PropertyName

@Keep
data class Desire(
    @PropertyName("name")
    val name: String = "",
    @PropertyName("booksIds")
    val booksIds: List<String> = emptyList()
)
