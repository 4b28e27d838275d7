/*
 * Holds the list of items to repeat, compared by value.
 */
package unnamed

data class RepetitionState(val toRepeat: List<*>)
