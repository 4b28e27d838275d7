/*
 * Pairs a book id with a date, both kept as plain strings.
 */
package project.entity.system

data class FreeBook(
    val date: String = "",
    val id: String = "",
)
