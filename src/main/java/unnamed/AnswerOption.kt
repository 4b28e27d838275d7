package unnamed

/**
 * One answer choice: its id, the label shown and its [type].
 */
data class AnswerOption(
    @JvmField val id: String,
    @JvmField val label: String,
    @JvmField val type: AnswerOptionType
)
