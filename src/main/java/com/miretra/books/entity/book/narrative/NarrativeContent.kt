/*
 * Holds a book's narrative as an ordered list of chapters, which is empty by default.
 */
package com.miretra.books.entity.book.narrative

import androidx.annotation.Keep

@Keep
data class NarrativeContent(
    val chapters: List<NarrativeChapter> = emptyList(),
)
