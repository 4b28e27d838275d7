package feature.repeat.vocabulary

import project.entity.book.Word

/** A word of the vocabulary deck due for repetition, with the id of its card. */
data class Definition(val cardId: String, val word: Word)
