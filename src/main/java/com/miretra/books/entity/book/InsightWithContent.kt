/*
 * Pairs one insight with one content value; neither field has a default, so both are required.
 */
package com.miretra.books.entity.book

import project.entity.book.Content
import project.entity.book.Insight

import androidx.annotation.Keep

@Keep
data class InsightWithContent(
    val insight: Insight,
    val content: Content
)
