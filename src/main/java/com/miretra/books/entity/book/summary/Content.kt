/*
 * Holds one summary content item with its text, type and id, each defaulted when absent.
 */
package com.miretra.books.entity.book.summary

import androidx.annotation.Keep

@Keep
data class Content(
    val content: String = "",
    val type: Type = Type.TEXT,
    val id: String = ""
)
