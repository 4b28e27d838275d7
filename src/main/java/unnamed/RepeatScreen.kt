package unnamed

import feature.repeat.repeat.RepeatViewModel
import feature.repeat.repeat.StateEntry
import project.entity.book.ToRepeatDeck

/** The repetition's mappers; CONTENT keeps the decks in use that have a card due now. */
object RepeatMappers {
    @JvmField
    val CONTENT: (Any) -> Any = { decks ->
        @Suppress("UNCHECKED_CAST")
        (decks as List<ToRepeatDeck>).filter { deck -> deck.enabled && deck.toRepeat().any { it.isTime() } }
    }
}

/**
 * What the repetition does with its streams; the kind names the step: 0 the decks to repeat, kept,
 * 1 those decks to their cards due now, 2 the cards shown, 3 the decks' save begun.
 */
class RepeatCallbacks(private val viewModel: RepeatViewModel, private val kind: Int) : (Any) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any): Any {
        when (kind) {
            0 -> viewModel.decks = value as List<ToRepeatDeck>
            1 -> return (value as List<ToRepeatDeck>).flatMap { deck ->
                deck.toRepeat().filter { it.isTime() }.map { StateEntry(deck.id, it) }
            }
            2 -> viewModel.loadResult.value = value as List<StateEntry>
            3 -> Unit // the save of the decks begins: the decks stay as they are until the next pause
            else -> throw IllegalStateException("no repetition callback of kind $kind")
        }
        return Unit
    }
}

/** The callbacks of a subscription whose result is not needed. */
object DefaultCallbacks {
    @JvmField
    val COMPLETABLE: () -> Unit = {}
}

/** The analytics event of a screen shown, as the repetition screens name it. */
fun ScreenShownEvent(context: AnalyticsContext, kind: Int): ScreenViewEvent = ScreenViewEvent(context, kind.toByte())
