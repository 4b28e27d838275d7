/*
 * Holds a saved word with its sentence; added defaults to zero.
 */
package com.miretra.books.entities.book

import androidx.annotation.Keep
import b.j.c.y.p

@Keep
@p
data class Word(
    val word: String = "",
    val sentence: String = "",
    val added: Long = 0L
)
