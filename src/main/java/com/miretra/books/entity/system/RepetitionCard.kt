/*
 * Sealed card base tying a deck id and card id to covariant typed data.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep

@Keep
sealed class RepetitionCard<out T>(val deckId: String, val cardId: String, val data: T)
