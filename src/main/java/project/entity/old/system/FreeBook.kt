/*
 * Immutable value pairing a date string with an id string, compared by both fields.
 */
package project.entity.old.system

data class FreeBook(
    val date: String = "",
    val id: String = ""
)
