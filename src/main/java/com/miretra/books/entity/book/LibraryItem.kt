/*
 * Pairs a progress value with a content value; both fields are required at construction.
 */
package com.miretra.books.entity.book

import androidx.annotation.Keep

@Keep
data class LibraryItem(
    val progress: Progress,
    val content: Content
)
