/*
 * Exposes counts and books for the repetition screen: the deck list from the repetition manager is
 * read twice. One read counts vocabulary decks into repetitions, and the other turns insights
 * decks into book ids that are looked up through the content manager and published as insights.
 * Both results are delivered on the given scheduler and handed to autoDispose, and openDeck routes
 * a deck to its training screen.
 */
package feature.home_repetition

import project.analytics.events.HeadwayContext
import project.entity.system.Deck
import project.entity.system.InsightsDeck
import project.entity.system.VocabularyDeck
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.ContentManager
import unnamed.InsightsTraining
import unnamed.MappedSource
import unnamed.MutableStateData
import unnamed.RepetitionManager
import unnamed.RepetitionManagerImpl
import unnamed.Scheduler
import unnamed.VocabularyTraining
import unnamed.navigate
import unnamed.subscribeSource

class ToRepeatViewModel(
    val contentManager: ContentManager,
    repetitionManager: RepetitionManager,
    scheduler: Scheduler,
    val analytics: Analytics,
) : BaseViewModel(HeadwayContext.TO_REPEAT) {

    val repetitions = MutableStateData<Any>()
    val insights = MutableStateData<Any>()

    init {
        val manager = repetitionManager as RepetitionManagerImpl

        val vocabularyDecks = MappedSource(
            manager.toRepeatDecks(),
            { decks -> decks.filterIsInstance<VocabularyDeck>() },
            0
        )
        // Publishes only the number of vocabulary decks; e.g. three vocabulary and two insights
        // decks give 3.
        val repetitionsSource = MappedSource(vocabularyDecks, { decks -> decks.size }, 0)
            .observeOn(scheduler)
        autoDispose(repetitionsSource.subscribeSource { repetitions.update(it) })

        val books = MappedSource(
            manager.toRepeatDecks(),
            { decks -> decks.filterIsInstance<InsightsDeck>().map { it.book } },
            0
        )
        val bookIds = MappedSource(books, { list -> list.map { it.id } }, 0)
        // Each new id list triggers a fresh books(ids) lookup whose result becomes insights.
        val insightsSource = bookIds.flatMap { ids -> contentManager.books(ids) }
            .observeOn(scheduler)
        autoDispose(insightsSource.subscribeSource { insights.update(it) })
    }

    //region Content

    fun openDeck(deck: Deck) = when (deck) {
        is VocabularyDeck -> navigate(VocabularyTraining, navigator)
        is InsightsDeck -> navigate(InsightsTraining(deck.book), navigator)
    }

    //endregion

}
