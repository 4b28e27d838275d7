/*
 * Holds a vocabulary word with an example sentence; added defaults to zero.
 */
package project.entity.book

data class Word(
    val word: String = "",
    val sentence: String = "",
    val added: Long = 0
)
