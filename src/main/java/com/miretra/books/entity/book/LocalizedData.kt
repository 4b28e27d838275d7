/*
 * Holds title, author, overview and image strings, each defaulting to empty so partial data can be
 * built.
 */
package com.miretra.books.entity.book

import androidx.annotation.Keep

@Keep
data class LocalizedData(
    val title: String = "",
    val author: String = "",
    val overview: String = "",
    val image: String = ""
)
