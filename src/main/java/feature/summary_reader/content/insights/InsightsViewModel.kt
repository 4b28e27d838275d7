/*
 * Backs the reader's insights screen, keeping insights, a repetition deck and errors in holders.
 * On reset it sends a screen view event. On pause it saves whatever deck is held through the
 * repetition manager.
 */
package feature.summary_reader.content.insights

import project.analytics.events.HeadwayContext
import project.entity.book.Book
import project.entity.book.ToRepeatDeck
import project.presentation.BaseViewModel

import unnamed.Analytics
import unnamed.track
import unnamed.ContentManager
import unnamed.LiveDataHolder
import unnamed.PropertiesStore
import unnamed.RepetitionManager
import unnamed.RepetitionManagerImpl
import unnamed.Scheduler
import unnamed.ScreenViewEvent
import unnamed.Subscriptions

class InsightsViewModel(
    val contentManager: ContentManager,
    val repetitionManager: RepetitionManager,
    val propertiesStore: PropertiesStore,
    val analytics: Analytics,
    val scheduler: Scheduler
) : BaseViewModel(HeadwayContext.BOOK_READER_CONTENT) {

    /**
     * book must be assigned before it is read, since reading an unassigned lateinit property
     * throws.
     */
    lateinit var book: Book

    val insightsSubject = LiveDataHolder<Any>()
    val deckSubject = LiveDataHolder<ToRepeatDeck>()
    val errorSubject = LiveDataHolder<Any>()

    override fun onReset() {
        analytics.perform(ScreenViewEvent(state, 9))
    }

    override fun onPause() {
        // Nothing is saved while the holder is empty. Otherwise the deck is saved as a one-element
        // array, which requires repetitionManager to be a RepetitionManagerImpl, and the save is
        // observed on the scheduler and tracked.
        val deck = deckSubject.value
        if (deck != null) {
            val saving = (repetitionManager as RepetitionManagerImpl).save(arrayOf(deck)).observeOn(scheduler)
            track(Subscriptions.subscribeCompletable(saving))
        }
    }

}
