/*
 * Stores a word with a sentence for it and an added time that defaults to zero.
 */
package com.miretra.books.entity.book

import androidx.annotation.Keep

@Keep
data class Word(
    val word: String = "",
    val sentence: String = "",
    val added: Long = 0,
)
