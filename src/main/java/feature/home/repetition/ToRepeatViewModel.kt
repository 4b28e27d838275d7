package feature.home.repetition

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import project.analytics.events.HeadwayContext
import project.entity.book.DeckType
import project.entity.book.ToRepeatDeck
import project.entity.system.Deck
import project.entity.system.InsightsDeck
import project.entity.system.VocabularyDeck
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.ContentManager
import unnamed.InsightsCardsScreen
import unnamed.LiveDataHolder
import unnamed.Subscriptions
import unnamed.navigate
import unnamed.observeDecks
import unnamed.RemoteConfig
import unnamed.RepetitionManager
import unnamed.RepetitionManagerImpl
import unnamed.VocabularyScreen

class ToRepeatViewModel(
    private val contentManager: ContentManager,
    private val analytics: Analytics,
    private val remoteConfig: RemoteConfig,
    repetitionManager: RepetitionManager,
    scheduler: Scheduler
) : BaseViewModel(HeadwayContext.REPEAT) {

    val loadingSubject = LiveDataHolder<Boolean>(true)
    val errorSubject = LiveDataHolder<Unit>()

    val decks = LiveDataHolder<List<Deck>>()

    init {
        // The cast throws ClassCastException if any other RepetitionManager implementation is
        // injected.
        val manager = repetitionManager as RepetitionManagerImpl

        // Deck stream mapped twice and delivered on the given scheduler: the decks in use with
        // cards to repeat, then each with the book its insights come from.
        val decksFlow = manager.observeDecks()
            .map { decks -> decks.filter { it.enabled && it.toRepeat().isNotEmpty() } }
            .switchMap { decks -> toDecks(decks) }
            .observeOn(scheduler)
        // Filtering and mapping run upstream. Only delivery to the consumer is moved onto the
        // scheduler.
        addDisposable(Subscriptions.subscribe(decksFlow) { decks.update(it) })

        // This is a second, independent subscription to observeDecks, filtered for new decks, so
        // it does not share state with the first chain: the screen has loaded once it comes.
        val newDecksFlow = manager.observeDecks()
            .map { decks -> decks.filter { it.cards.isNotEmpty() } }
            .observeOn(scheduler)
        addDisposable(Subscriptions.subscribe(newDecksFlow) { loadingSubject.update(false) })
    }

    /** The vocabulary deck as it is; an insights deck with its book, when the catalog holds it. */
    private fun toDecks(decks: List<ToRepeatDeck>): Observable<List<Deck>> {
        val insights = decks.filter { it.type == DeckType.INSIGHTS }
        return contentManager.books(insights.map { it.id }).map { books ->
            val byId = books.associateBy { it.id }
            decks.mapNotNull { deck ->
                if (deck.type == DeckType.VOCABULARY) VocabularyDeck(deck) else byId[deck.id]?.let { InsightsDeck(deck, it) }
            }
        }
    }

    fun openDeck(deck: Deck) {
        // This when is a statement with no else, so any Deck that is neither subtype causes no
        // navigation.
        when (deck) {
            is VocabularyDeck -> navigate(VocabularyScreen, context)
            is InsightsDeck -> navigate(InsightsCardsScreen(deck.book), context)
        }
    }
}
