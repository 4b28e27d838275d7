package feature.repeat.vocabulary

import project.analytics.events.HeadwayContext
import project.entity.book.DeckType
import project.entity.book.ToRepeatDeck
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.ConsumerAdapter
import unnamed.DefaultCallbacks
import unnamed.FallbackFunction
import unnamed.FunctionAdapter
import unnamed.LiveDataHolder
import unnamed.RepetitionManager
import unnamed.RxLiveData
import unnamed.RxSubscriptions
import unnamed.ScreenShownEvent
import unnamed.VocabularyCallbacks
import unnamed.VocabularyMappers
import unnamed.bx7
import unnamed.cg8
import unnamed.u93
import unnamed.v81
import unnamed.xf8

class VocabularyViewModel(
    private val repetitionManager: RepetitionManager,
    private val analytics: Analytics,
    private val scheduler: bx7,
) : BaseViewModel(HeadwayContext.VOCABULARY) {

    val loadResult = LiveDataHolder<List<Definition>>()
    val errorResult = LiveDataHolder<Throwable>()

    /**
     * Starts as an empty deck instead of lateinit, so a pause before loading finishes saves that
     * empty deck rather than throwing.
     */
    var deck: ToRepeatDeck = ToRepeatDeck.empty()

    init {
        // This screen always asks for this one fixed identifier with the vocabulary deck type.
        val vocabularyIdentifier = "vocabulary"
        val content = v81(
            u93(repetitionManager.getContent(vocabularyIdentifier, DeckType.VOCABULARY)),
            FallbackFunction(8),
            null,
            1,
        )
        // Mapping happens before the stored-content callback, so the callback sees mapped content,
        // not the raw response.
        val mapped = cg8(content, FunctionAdapter(20, VocabularyMappers.CONTENT), 1)
        val stored = xf8(mapped, ConsumerAdapter(26, VocabularyCallbacks(this, 0)), 2)
        val result = cg8(stored, FunctionAdapter(21, VocabularyMappers.RESULT), 1)
            .observeOn(scheduler)
        // The binding pushes the mapped list into loadResult; VocabularyCallbacks receives the
        // outcome.
        addDisposable(
            RxSubscriptions.subscribeSingle(RxLiveData.bind(result, loadResult), VocabularyCallbacks(this, 1))
        )
    }

    override fun onPause() {
        // Saves whatever deck is current when the screen pauses.
        val completable = repetitionManager.progress(deck)
            .observeOn(scheduler)
        addDisposable(RxSubscriptions.subscribeCompletable(completable, DefaultCallbacks.COMPLETABLE))
    }

    override fun onReset() {
        analytics.track(ScreenShownEvent(state, 10))
    }
}
