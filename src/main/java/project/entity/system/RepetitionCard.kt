/*
 * Sealed generic card holding a deck ID, a card ID and a data payload of type T.
 */
package project.entity.system

sealed class RepetitionCard<T>(
    val deckId: String,
    val cardId: String,
    val data: T
)
