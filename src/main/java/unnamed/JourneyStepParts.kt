package unnamed

/** Whether the journey shows its summaries amount step, as remote configuration sets it. */
data class SummariesAmountConfig(val enabled: Boolean = false, val summaryAmount: Int = 0)

/** Whether the journey shows its microlearning step, as remote configuration sets it. */
data class MicrolearningConfig(val enabled: Boolean = false)

/** The life goals step of the evaluating version: the goals are chosen first. */
enum class EvaluationMode { SELECT }
