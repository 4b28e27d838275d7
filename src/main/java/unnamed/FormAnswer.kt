/*
 * Pairs an answer string with the Long id of its field.
 */
package unnamed

data class FormAnswer(val fieldId: Long, val answer: String)
