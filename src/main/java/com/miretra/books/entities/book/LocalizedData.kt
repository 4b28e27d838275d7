/*
 * Holds a book's title, author, overview and image as plain strings.
 */
package com.miretra.books.entities.book

import androidx.annotation.Keep
import b.j.c.y.p

@p
@Keep
data class LocalizedData(
    val title: String = "",
    val author: String = "",
    val overview: String = "",
    val image: String = ""
)
