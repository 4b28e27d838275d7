/*
 * Describes a feedback choice by its text resource id, with optional nested child options.
 */
package unnamed

data class FeedbackOption(
	val textResId: Int,
	val children: List<FeedbackOption> = emptyList()
)
