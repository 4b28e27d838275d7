package unnamed

/**
 * Because questions is a mutable ArrayList, copy() shares the same list instance.
 */
data class Quiz(
	val id: String,
	val questions: ArrayList<Any>,
)
