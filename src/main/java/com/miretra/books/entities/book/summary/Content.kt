/*
 * Holds one piece of summary content, typed TEXT by default.
 */
package com.miretra.books.entities.book.summary

import androidx.annotation.Keep
import b.j.c.y.p

@Keep
@p
data class Content(
    val content: String = "",
    val type: Type = Type.TEXT,
    val id: String = ""
)
