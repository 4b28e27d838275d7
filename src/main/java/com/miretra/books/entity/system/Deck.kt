/*
 * Sealed base type whose only state is a nullable ToRepeatDeck reference.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep
import com.miretra.books.entity.book.ToRepeatDeck

@Keep
sealed class Deck(val deck: ToRepeatDeck?)
