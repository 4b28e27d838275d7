/*
 * Holds one answer option with its text, explanation and correctness flag.
 */
package unnamed

data class Answer(
    val id: String,
    val text: String,
    val explainer: String,
    val isCorrect: Boolean
)
