package unnamed

import feature.summary_reader.reader.text.SummaryTextViewModel
import project.entity.book.DeckType
import project.entity.book.ToRepeatDeck
import project.presentation.BaseViewModel

/**
 * The text reader's stream steps, by kind: 0 the reading settings are being read (loading), 1 they
 * are read, 4 the summary failed, 5 the summary came (with the book's insights deck), 6 to 8 the
 * pending decks go to the repetition store (as a list, as an array, saved).
 */
class SummaryTextCallbacks(private val viewModel: SummaryTextViewModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = with(viewModel) {
        when (kind) {
            0 -> BaseViewModel.assignValue(loadingState, true)
            1 -> BaseViewModel.assignValue(loadingState, false)
            4 -> {
                BaseViewModel.assignValue(loadingState, false)
                BaseViewModel.assignValue(errorState, true)
            }
            5 -> {
                val content = value as BookContent
                BaseViewModel.assignValue(errorState, false)
                BaseViewModel.assignValue(bookState, content.book)
                BaseViewModel.assignValue(contentState, content)
                BaseViewModel.assignValue(loadingState, false)
                if (deckState.value == null) {
                    trackJob(
                        repetitionManager.observeDeck(content.book.id, DeckType.INSIGHTS).firstElement()
                            .observeOn(scheduler)
                            .subscribe { deck -> if (deckState.value == null) BaseViewModel.assignValue(deckState, deck) },
                    )
                }
            }
            6 -> (value as Set<*>).filterIsInstance<ToRepeatDeck>()
            7 -> (value as List<*>).filterIsInstance<ToRepeatDeck>().toTypedArray()
            8 -> {
                @Suppress("UNCHECKED_CAST")
                repetitionManager.addDecks(*(value as Array<ToRepeatDeck>))
            }
            else -> null
        }
    }
}
