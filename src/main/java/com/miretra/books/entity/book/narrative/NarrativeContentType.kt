/*
 * Lists the values a content map's type key may hold; NarrativeChapter turns each one into its
 * ChapterContent class.
 */
package com.miretra.books.entity.book.narrative

import androidx.annotation.Keep

@Keep
enum class NarrativeContentType {
    ANIMATION,
    KEY_INSIGHT,
}
