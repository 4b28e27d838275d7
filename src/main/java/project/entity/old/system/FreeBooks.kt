/*
 * Serializable list of free books that can be indexed by each entry's date.
 */
package project.entity.old.system

import kotlinx.serialization.Serializable

@Serializable data class FreeBooks(val freeBooks: List<FreeBook> = emptyList()) {
    /**
     * When two entries share a date, the later one wins.
     */
    fun asMap(): Map<String, FreeBook> = freeBooks.associateBy { it.date }
}
