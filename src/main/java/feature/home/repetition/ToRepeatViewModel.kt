package feature.home.repetition

import project.analytics.events.HeadwayContext
import project.entity.system.Deck
import project.entity.system.InsightsDeck
import project.entity.system.VocabularyDeck
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.ContentManager
import unnamed.FlowMapping
import unnamed.FunctionAdapter
import unnamed.InsightsCardsScreen
import unnamed.RemoteConfig
import unnamed.RepetitionManager
import unnamed.RepetitionManagerImpl
import unnamed.StateSubject
import unnamed.StreamSubscriptions
import unnamed.ToRepeatInitializer
import unnamed.ToRepeatLambda
import unnamed.ToRepeatMappers
import unnamed.ViewModelExt
import unnamed.VocabularyScreen
import unnamed.WorkScheduler

class ToRepeatViewModel(
    private val contentManager: ContentManager,
    private val analytics: Analytics,
    private val remoteConfig: RemoteConfig,
    repetitionManager: RepetitionManager,
    scheduler: WorkScheduler
) : BaseViewModel(HeadwayContext.TO_REPEAT) {

    val loadingSubject = StateSubject<Boolean>()
    val errorSubject = StateSubject<Unit>()

    val decks by lazy(ToRepeatInitializer(this, 2))

    init {
        // The cast throws ClassCastException if any other RepetitionManager implementation is
        // injected.
        val manager = repetitionManager as RepetitionManagerImpl

        // Deck stream mapped twice and delivered on the given scheduler
        val decksFlow = FlowMapping(
            FlowMapping(manager.observeDecks(), FunctionAdapter(21, ToRepeatMappers.filterDecks), 0),
            FunctionAdapter(22, ToRepeatMappers.mapDecks),
            0
        ).observeOn(scheduler)
        // Filtering and mapping run upstream. Only delivery to the consumer is moved onto the
        // scheduler.
        addDisposable(StreamSubscriptions.subscribeFlow(decksFlow, ToRepeatLambda(this, 0)))

        // This is a second, independent subscription to observeDecks, filtered for new decks, so
        // it does not share state with the first chain.
        val newDecks = FlowMapping(
            FlowMapping(manager.observeDecks(), FunctionAdapter(23, ToRepeatMappers.filterNewDecks), 0),
            FunctionAdapter(24, ToRepeatLambda(this, 1)),
            0
        )
        // Each mapped value expands into an inner stream through flatMapStream. observeOn sits
        // after it, so only the consumer runs on the scheduler.
        val newDecksFlow = newDecks
            .flatMapStream(FunctionAdapter(25, ToRepeatLambda(this, 2)))
            .observeOn(scheduler)
        addDisposable(StreamSubscriptions.subscribeFlow(newDecksFlow, ToRepeatLambda(this, 3)))
    }

    fun openDeck(deck: Deck) {
        // This when is a statement with no else, so any Deck that is neither subtype causes no
        // navigation.
        when (deck) {
            is VocabularyDeck -> ViewModelExt.navigate(this, VocabularyScreen.INSTANCE, navigation)
            is InsightsDeck -> ViewModelExt.navigate(this, InsightsCardsScreen(deck.book), navigation)
        }
    }
}
