/*
 * Pairs an insight and its content with a flag for whether it was seen.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep
import com.miretra.books.entity.book.InsightWithContent

@Keep
data class InsightStory(
    val insight: InsightWithContent,
    val seen: Boolean,
)
