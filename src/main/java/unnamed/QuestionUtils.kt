/*
 * Classifies journey topics into question types and derives labels and option checks from their
 * cards, always looking through FlaggedCard and ConditionalCard wrappers via unwrap;
 * hasMultipleOptions relies on resolveQuestionType.
 */
package unnamed

import java.util.Locale

/**
 * Question types answered directly by input; hasMultipleOptions returns false for any of them.
 */
val interactiveTypes = setOf(
    QuestionType.SINGLE_SELECT,
    QuestionType.MULTI_SELECT,
    QuestionType.STATEMENT,
    QuestionType.PICKER,
    QuestionType.INPUT
)

fun lowercaseName(value: Enum<*>): String = value.name.lowercase(Locale.ROOT)

fun resolveQuestionType(topic: JourneyTopic): QuestionType {
    // an explicit type wins
    topic.questionType?.let { return it }

    // Only a null customType falls through; any value other than notifications becomes CUSTOM.
    when (topic.customType) {
        "notifications" -> return QuestionType.PERMISSION
        null -> Unit
        else -> return QuestionType.CUSTOM
    }

    // otherwise derive the type from the unwrapped cards
    val cards = topic.cards.map { unwrap(it) }

    val optionLists = cards.filterIsInstance<OptionList>()
    val selectionModes: Set<OptionMode?> = optionLists.map { it.selectionMode }.toSet()
    // MULTI outranks SINGLE when option lists mix modes; null modes match neither.
    if (OptionMode.MULTI in selectionModes) return QuestionType.MULTI_SELECT
    if (OptionMode.SINGLE in selectionModes) return QuestionType.SINGLE_SELECT

    // First match wins, so rating scale plus loader cards give SINGLE_SELECT, not LOADER.
    return when {
        cards.any { it is RatingScaleCard }                               -> QuestionType.SINGLE_SELECT
        cards.any { it is NumberPickerCard }                              -> QuestionType.PICKER
        cards.any { it is ReviewCard && it.reviewType == ReviewType.AGREE_DISAGREE } -> QuestionType.STATEMENT
        cards.any { it is LoaderCard }                                    -> QuestionType.LOADER
        else                                                              -> QuestionType.INFO
    }
}

fun stripJourneyPrefix(topic: JourneyTopic): String {
    return topic.id.removePrefix("journey_")
}

// maps each loader card's position to its label; unnamed loaders are numbered from 1
fun getQuestionLabels(topic: JourneyTopic): Map<Int, String> {
    return topic.cards
        .mapIndexedNotNull { index, card ->
            when (val inner = unwrap(card)) {
                is LoaderCard -> (inner.loader ?: return@mapIndexedNotNull null) to index
                else -> null
            }
        }
        .mapIndexed { index, (loader, originalIndex) ->
            val key = loader.postfix?.removePrefix("journey_")
                ?: "${stripJourneyPrefix(topic)}_question_${index + 1}"
            // Keys are positions in the full card list, while fallback numbering counts only
            // loaders with a non-null loader: for topic journey_sleep whose only loaders sit
            // unnamed at positions 2 and 5, the map is 2 to sleep_question_1 and 5 to
            // sleep_question_2.
            originalIndex to key
        }
        .toMap()
}

// true when a non-interactive question carries more than one distinct non-skip action value
fun hasMultipleOptions(topic: JourneyTopic): Boolean {
    val type = resolveQuestionType(topic)
    if (type in interactiveTypes) return false
    val actions = listOfNotNull(topic.intro, topic.outro) + topic.cards
        .mapNotNull { (unwrap(it) as? ButtonCard)?.action }
    // skip values are dropped first, so actions next and skip count as one option and give false.
    return actions.map { it.value }
        .filterNot { it == "skip" }
        .distinct()
        .size > 1
}

// peel off FlaggedCard / ConditionalCard wrappers (recursive)
fun unwrap(card: CardModel?): CardModel? = when (card) {
    is FlaggedCard -> unwrap(card.wrapped)
    is ConditionalCard -> unwrap(card.wrapped)
    null -> null
    else -> card
}
