/*
 * Exposes repetition data to the view: two independent subscriptions to
 * repetitionManager.observe() feed the vocabulary count and the available insights decks into
 * LiveDataHolders, each delivered on the injected scheduler and registered with disposeOnCleared.
 * openDeck turns the chosen deck into a navigation event sent through events.
 */
package feature.home.library.repetition

import project.analytics.events.HeadwayContext
import project.entity.system.Deck
import project.entity.system.InsightsDeck
import project.entity.system.VocabularyDeck
import project.presentation.BaseViewModel

import unnamed.Analytics
import unnamed.ContentManager
import unnamed.LiveDataHolder
import unnamed.OpenInsights
import unnamed.OpenVocabulary
import unnamed.RepetitionManager
import unnamed.Scheduler
import unnamed.emit
import unnamed.subscribeFlowable

class RepetitionViewModel(
  val contentManager: ContentManager,
  repetitionManager: RepetitionManager,
  scheduler: Scheduler,
  val analytics: Analytics
) : BaseViewModel(HeadwayContext.REPEAT) {

  val vocabularyLive = LiveDataHolder<Int>()
  val insightsLive = LiveDataHolder<List<InsightsDeck>>()

  init {
    // Only the list size is kept, so a vocabulary list of 12 items reaches vocabularyLive as 12.
    disposeOnCleared(
      subscribeFlowable(
        repetitionManager
          .observe()
          .map { it.vocabulary }
          .map { it.size }
          .observeOn(scheduler)
      ) { vocabularyLive.update(it) }
    )

    // Insights that contentManager reports as unavailable are dropped before the decks lookup.
    disposeOnCleared(
      subscribeFlowable(
        repetitionManager
          .observe()
          .map { it.insights }
          .map { insights -> insights.filter { contentManager.isAvailable(it) } }
          .o { insights -> contentManager.decks(insights) }
          .observeOn(scheduler)
      ) { insightsLive.update(it) }
    )
  }

  fun openDeck(deck: Deck) {
    // An InsightsDeck passes its book into OpenInsights, while a vocabulary deck opens with no
    // arguments.
    return when (deck) {
      is VocabularyDeck -> emit(OpenVocabulary, events)
      is InsightsDeck -> emit(OpenInsights(deck.book), events)
    }
  }
}
