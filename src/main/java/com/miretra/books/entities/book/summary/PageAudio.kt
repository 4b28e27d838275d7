/*
 * Holds one audio page with a title and a string-to-string map of items.
 */
package com.miretra.books.entities.book.summary

import androidx.annotation.Keep
import b.j.c.y.p

@Keep
@p
data class PageAudio(
    val page: Int = 0,
    val title: String = "",
    val items: Map<String, String> = emptyMap()
)
