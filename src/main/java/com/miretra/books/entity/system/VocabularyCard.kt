/*
 * Ties RepetitionCard to Word and passes all three arguments through unchanged.
 */
package com.miretra.books.entity.system

import androidx.annotation.Keep
import com.miretra.books.entity.book.Word

@Keep
class VocabularyCard(deckId: String, itemId: String, word: Word) :
    RepetitionCard<Word>(deckId, itemId, word)
