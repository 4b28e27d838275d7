/*
 * Holds a narrative's chapters as a list, empty by default.
 */
package project.entity.book.narrative

import androidx.annotation.Keep

@Keep
data class NarrativeContent(
    val chapters: List<NarrativeChapter>  = emptyList()
)
