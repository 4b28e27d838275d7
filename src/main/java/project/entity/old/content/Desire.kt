package project.entity.old.content

import unnamed.aq5 as Keep
import unnamed.su9 as SerialName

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
