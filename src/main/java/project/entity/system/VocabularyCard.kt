/*
 * Repetition card carrying a Word; the item ID passed in becomes the card ID.
 */
package project.entity.system

import project.entity.book.Word

class VocabularyCard(deckId: String, itemId: String, word: Word) : RepetitionCard<Word>(deckId, itemId, word)
