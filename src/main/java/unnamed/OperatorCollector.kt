/*
 * Routes each incoming value to one of the numbered transformations chosen by operatorIndex and
 * forwards the result to downstream. Indices 0 to 28 have their own branches, and any other index
 * reads userId from a TransitMessages. Some branches act as filters or return early, so they can
 * emit nothing for a given value. A value of the wrong type throws at its cast.
 */
package unnamed

import java.time.Instant
import java.time.LocalDate

/** Applies the transformation selected by [operatorIndex] to each value before passing it on to [downstream]. */
class OperatorCollector(
    val downstream: Emitter<Any?>,
    val operatorIndex: Byte
) : Emitter<Any?> {

    /**
     * The extra argument is discarded, and only downstream and operatorIndex are kept.
     */
    constructor(downstream: Emitter<Any?>, ignored: Any?, operatorIndex: Byte) : this(downstream, operatorIndex)

    override suspend fun emit(value: Any?) {
        // The Byte is widened to Int to match the integer labels, so negative bytes fall through
        // to else.
        when (operatorIndex.toInt()) {
            // Consecutive elements are paired, so [a, b, c] becomes [[a, b], [c]].
            0 -> downstream.emit((value as List<Any?>).chunked(2))
            1 -> downstream.emit((value as List<ItemWithValue>).firstOrNull()?.value)
            2 -> if (value is FlagHolder2) { downstream.emit(value) }
            3 -> downstream.emit(ListFunctions.shuffle(value as List<Any?>, isPreProcessed = false))
            // Pairs are sorted by descending ordinal, and the first one with a positive count
            // wins, with the top pair as fallback. An empty list returns without emitting.
            4 -> downstream.emit((value as List<Pair<Value, Any?>>).sortedWith { a, b -> SharedUtils.pairSecondDc1(b).ordinal.toByte().compareTo(SharedUtils.pairSecondDc1(a).ordinal.toByte()) }.let { items -> items.firstOrNull { SharedUtils.pairSecondDc1(it).count > 0 } ?: items.firstOrNull() }?.first ?: return)
            // Keeps "standard" entries whose date parses and lies after now, then emits the latest
            // one, or null when none qualify.
            5 -> downstream.emit((value as List<DatedEntry>).filter { val scheduledAt = runCatching { Instant.parse(it.date) }.getOrNull(); scheduledAt != null && scheduledAt.isAfter(Instant.now()) && it.type == "standard" }.maxByOrNull { entry -> runCatching { Instant.parse(entry.date) }.getOrNull() ?: Instant.MIN })
            6 -> downstream.emit((value as FlagHolder2).flag())
            7 -> downstream.emit((value as Quiz2).questions)
            8 -> if (value is NamedEntry) { downstream.emit(value) }
            9 -> downstream.emit(RecapIntroState((value as List<Dispatcher>).map { it.name }))
            10 -> downstream.emit((value as NamedEntry).text)
            11 -> downstream.emit((value as List<KeyValuePair>).associate { it.key to it.value })
            // A null holder or a null value emits an empty list instead.
            12 -> downstream.emit((value as OptionalHolder?)?.value ?: emptyList<Any?>())
            13 -> downstream.emit((value as FlagHolder2).token)
            14 -> downstream.emit(SharedHelpers.mapSafely(value as List<Any?>, TypeMapper.mapperTag21))
            15 -> downstream.emit((value as ValueWrapper) is FlagHolder2)
            16 -> downstream.emit((value as List<RepeatDeck>).filter { it.enabled })
            17 -> {
                val filteredDecks = (value as List<RepeatDeck>).filter { deck -> CommonUtils2.filterVisible(deck).isNotEmpty() }
                // The vocabulary deck always comes first; a default one is created when none is visible
                val vocabDeck = filteredDecks.firstOrNull { deck -> deck.type == VocabularyKind.VOCABULARY }
                    ?: RepeatDeck(name = "vocabulary", type = VocabularyKind.VOCABULARY)
                // The minus removes the first equal occurrence, so the vocabulary deck isn't
                // listed twice.
                downstream.emit(listOf(vocabDeck) + (filteredDecks - vocabDeck))
            }
            18 -> downstream.emit((value as DualValueHolder).primary)
            19 -> downstream.emit((value as DualValueHolder).secondary)
            // Empty strings are dropped rather than forwarded.
            20 -> if ((value as String).length > 0) { downstream.emit(value) }
            21 -> downstream.emit((value as String).trim())
            // A day without an entry yields a fresh StreakDayStats.
            22 -> downstream.emit((value as ReadOnlyDateMap)[LocalDate.now()] ?: StreakDayStats())
            23 -> downstream.emit((value as FlagHolder2).token)
            24 -> {
                val pair = value as Pair<Int?, Int?>
                val first = pair.first
                val second = pair.second
                // For example, (3, 4) emits 4, while (3, 5) or any null emits nothing.
                if (second != null && first != null && second - first == 1) { downstream.emit(second) }
            }
            25 -> downstream.emit((value as List<IdHolder>).map { it.id })
            // Only a null user is forwarded, so the emitted value is null.
            26 -> if ((value as DatabaseUser?) == null) { downstream.emit(value) }
            // A null user or a null key returns without emitting.
            27 -> downstream.emit((value as DatabaseUser?)?.accessKey ?: return)
            28 -> downstream.emit((value as DatabaseUser?)?.goals ?: return)
            else -> downstream.emit((value as TransitMessages).userId)
        }
    }

}
