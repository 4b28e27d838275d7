package project.entity.old.content

import androidx.annotation.Keep
import com.google.firebase.firestore.PropertyName as SerialName

/**
 * Defaults let deserialization succeed when "name" or "booksIds" is missing from the input.
 */
@Keep
data class Desire(
    @SerialName("name")
    val name: String = "",
    @SerialName("booksIds")
    val booksIds: List<String> = emptyList()
)
