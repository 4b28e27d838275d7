/*
 * Holds the answer state of one configuration screen as an immutable value, and reduce folds each
 * user action into a new copy. At construction the screen's cards are indexed by position into
 * three rule maps by card type, and every copy rebuilds them from the same screen. Once isFinished
 * is set, reduce ignores all actions. advance clears the per-visit answers and flags, keeps
 * selections and increments arrival. The derived properties read selections, action ids and prompt
 * answers to report the answers and whether the screen is complete.
 */
package unnamed

data class ConfigScreenState(
    val screen: JourneyTopic,
    val selections: Map<Int, Set<String>>,
    val answeredActionIds: List<String>,
    private val promptAnswers: Map<Int?, String>,
    private val finishedLoaders: Int,
    val isFinished: Boolean,
    val arrival: Int,
    val isSkipped: Boolean,
    private val isCtaTapped: Boolean,
) {

    /**
     * Maps each card position to its NumberPickerCard. These rules drive the mode-based selection
     * in reduce and the min/max bounds in isComplete.
     */
    private val singleRules = screen.cards.withIndex()
        .mapNotNull { (index, card) -> (card as? NumberPickerCard)?.let { index to it } }
        .toMap()

    private val multiRules = screen.cards.withIndex()
        .mapNotNull { (index, card) -> (card as? OptionList)?.let { index to it } }
        .toMap()

    /**
     * Positions of RatingScaleCard entries. An OptionSelected at one of these indices is checked
     * against the scale's options, and isComplete needs each of them to hold a selection.
     */
    private val rangeRules = screen.cards.withIndex()
        .mapNotNull { (index, card) -> (card as? RatingScaleCard)?.let { index to it } }
        .toMap()

    private val hasNavigation = screen.button != null || screen.secondaryButton != null

    fun reduce(action: Action): ConfigScreenState {
        // A finished state stays as it is until advance, so later actions cannot change the
        // recorded answers.
        if (isFinished) return this
        return when (action) {
            is OptionSelected -> {
                val index = action.index
                val option = action.option
                val rangeRule = rangeRules[index]
                if (rangeRule != null) {
                    if (option in rangeRule.options) {
                        // A valid rating replaces the card's selection. The screen finishes on its
                        // own only when it has no primary button and cardSelectionTypes reports
                        // exactly one SINGLE entry.
                        copy(
                            selections = selections + (index to setOf(option)),
                            isFinished = screen.button == null &&
                                cardSelectionTypes(screen.cards) == listOf(SelectionType.SINGLE),
                        )
                    } else {
                        this
                    }
                } else {
                    val rule = singleRules[index]
                    if (rule != null) {
                        val current = selections[index] ?: emptySet()
                        // Mode by ordinal: 0 replaces the selection, 1 toggles the option up to the maximum, 2 keeps it.
                        val updated = when (rule.mode.ordinal) {
                            0 -> setOf(option)
                            1 -> if (option in current) {
                                current - option
                            } else if (current.size < (rule.max ?: Int.MAX_VALUE)) {
                                current + option
                            } else {
                                current
                            }
                            2 -> current
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // Unlike the rating path, finishing on its own here also needs a non-empty
                        // result, so deselecting the last option in toggle mode keeps the screen
                        // open.
                        copy(
                            selections = selections + (index to updated),
                            isFinished = screen.button == null &&
                                cardSelectionTypes(screen.cards) == listOf(SelectionType.SINGLE) &&
                                updated.isNotEmpty(),
                        )
                    } else {
                        this
                    }
                }
            }

            is NumberEntered -> {
                // The number is stored in its string form, which is what promptValue parses back
                // with toLongOrNull.
                if (multiRules.containsKey(action.index)) {
                    copy(selections = selections + (action.index to setOf(action.value.toString())))
                } else {
                    this
                }
            }

            is ActionTapped -> {
                val actionId = action.actionId
                // The literal skip id marks the screen skipped without recording an id. Any other
                // id is appended and ends the screen.
                if (actionId == "skip") {
                    copy(isFinished = true, isSkipped = true)
                } else {
                    copy(answeredActionIds = answeredActionIds + actionId, isFinished = true)
                }
            }

            is PromptAnswered -> copy(promptAnswers = promptAnswers + (action.index to action.answer))

            LoaderFinished -> {
                // Example: with two LoaderCards and no buttons, the first LoaderFinished leaves
                // the screen open and the second finishes it. With any button, this branch never
                // finishes the screen.
                val loaders = finishedLoaders + 1
                copy(finishedLoaders = loaders, isFinished = loaders >= choiceCount && !hasNavigation)
            }

            ContinueTapped -> when {
                // A primary button whose action is skip finishes as skipped whatever isComplete
                // says. Otherwise continuing needs isComplete and records the CTA tap.
                screen.button?.action == "skip" -> copy(isFinished = true, isSkipped = true)
                isComplete -> copy(isFinished = true, isCtaTapped = true)
                else -> this
            }
        }
    }

    /**
     * Selections survive advance, so earlier picks remain on a revisited screen. Everything reduce
     * uses to decide finishing is reset.
     */
    fun advance() = copy(
        promptAnswers = emptyMap(), answeredActionIds = emptyList(),
        finishedLoaders = 0, isFinished = false,
        isSkipped = false, isCtaTapped = false,
        arrival = arrival + 1,
    )

    private val choiceCount: Int = screen.cards.count { it is LoaderCard }

    val pendingActionIds: Set<String>
        get() = if (answeredActionIds.isEmpty()) allSelections else emptySet()

    val answers: List<String>
        get() {
            // Tapped action ids take precedence. When there are none, selections are listed in
            // ascending card index through the sorted map, and prompt answers are then appended in
            // map order.
            val reported = answeredActionIds.ifEmpty {
                selections.toSortedMap().values.flatten()
            }
            return reported + promptAnswers.values
        }

    val allSelections: Set<String>
        get() = selections.values.flatten().toSet()

    /**
     * Returns null when there is no OptionList card, the first one has no selection, or the value
     * is not numeric.
     */
    val promptValue: Long?
        get() = multiRules.keys.firstOrNull()
            ?.let { selections[it]?.firstOrNull()?.toLongOrNull() }

    val isComplete: Boolean
        get() {
            for ((index, rule) in singleRules) {
                val count = selections[index]?.size ?: 0
                // A missing min counts as 0 and a missing max as Int.MAX_VALUE, so a picker with
                // neither bound is satisfied even when nothing is selected.
                if (count < (rule.min ?: 0)) return false
                if (count > (rule.max ?: Int.MAX_VALUE)) return false
            }
            for (index in rangeRules.keys) {
                // Every rating scale needs a selection. OptionList cards are never checked.
                if (selections[index].isNullOrEmpty()) return false
            }
            return true
        }
}
