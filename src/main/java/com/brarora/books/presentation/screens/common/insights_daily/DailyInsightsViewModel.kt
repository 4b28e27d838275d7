/*
 * Backs the daily insights screen. Three subscriptions started at construction fill the state
 * holders: an unlock count from the access level, the insight list, and the ids of non-hidden
 * cards from the first snapshot of the to-repeat decks. The insight list and the card ids each
 * toggle the shared loading flag. addInsight and removeInsight edit a local copy of those decks
 * and the card id list, and onPause writes the decks back through contentManager.
 */
package com.brarora.books.presentation.screens.common.insights_daily

import com.brarora.books.HeadwayContext
import com.brarora.books.access.AccessLimit
import com.brarora.books.access.AccessManager
import com.brarora.books.analytics.params.InsightsType
import com.brarora.books.navigation.screens.book.openBook
import com.brarora.books.tracking.events.insights.InsightsListViewEvent
import com.brarora.data.entities.book.Book
import com.brarora.data.entities.book.InsightWithBook
import com.brarora.data.entities.book.ToRepeatDeck
import com.brarora.data.entities.book.add
import com.brarora.data.entities.book.remove
import com.rokit.common.presentations.BaseViewModel
import io.reactivex.functions.Function
import platform.common.base.extensions.subscribeDefault
import platform.common.base.extensions.withLoading
import platform.common.base.schedulers.RxSchedulers
import platform.common.base.state.StateHolder
import platform.core.analytics.Analytics
import platform.core.content.ContentManager
import platform.core.content.DailyInsightsDataSource

class DailyInsightsViewModel(
    accessManager: AccessManager,
    dataSource: DailyInsightsDataSource,
    rxSchedulers: RxSchedulers,
    private val contentManager: ContentManager,
    private val analytics: Analytics
) : BaseViewModel(HeadwayContext.DAILY_INSIGHTS) {

    // views state
    val insights = StateHolder<List<InsightWithBook>>()
    val cardIds = StateHolder<List<String>>()
    val unlocked = StateHolder<Int>()
    val loading = StateHolder<Boolean>()

    /**
     * Starts empty until the first to-repeat snapshot arrives. It is also edited by addInsight and
     * removeInsight, so edits made before that snapshot sit alongside the loaded decks.
     */
    private val decks = mutableListOf<ToRepeatDeck>()

    init {
        addDisposable(
            accessManager.accessToInsights()
                .map { accessType ->
                    when (accessType) {
                        // Full access gives an effectively unlimited count, while LIMITED and NON
                        // both cap the count at 3.
                        AccessLimit.FULL -> Int.MAX_VALUE
                        AccessLimit.LIMITED,
                        AccessLimit.NON -> 3
                    }
                }
                .observeOn(rxSchedulers.main())
                .subscribeDefault { unlocked.update(it) }
        )

        addDisposable(
            dataSource.dailyInsights()
                .observeOn(rxSchedulers.main())
                .withLoading(loading)
                .subscribeDefault { insights.update(it) }
        )

        // firstOrError takes only the first snapshot, so later emissions never overwrite the local
        // edits held in decks. doOnSuccess stores the raw decks before they are mapped down to
        // ids.
        addDisposable(
            contentManager.toRepeat()
                .observeOn(rxSchedulers.main())
                .firstOrError()
                .withLoading(loading)
                .doOnSuccess { decks.addAll(it) }
                .map(CardIdMapper)
                .map(CardIdFlattener)
                .subscribeDefault { cardIds.update(it) }
        )
    }

    fun addBook(book: Book) = addDisposable(openBook(book))

    fun addInsight(insight: InsightWithBook) {
        // Takes the deck for this book, or a new empty one, drops it from decks, and puts back the
        // value returned by add.
        decks.find { it.id == insight.book.id }
            .run { this ?: ToRepeatDeck(insight.book.id) }
            .also { decks.remove(it) }
            .apply { decks.add(add(insight.insight.id)) }

        // The id list changes only once it has loaded; before that, only decks records the change.
        cardIds.value?.run {
            cardIds.update(plus(insight.insight.id))
        }
    }

    fun removeInsight(insight: InsightWithBook) {
        decks.find { it.id == insight.book.id }
            .run { this ?: ToRepeatDeck(insight.book.id) }
            .also { decks.remove(it) }
            .apply { decks.add(remove(insight.insight.id)) }

        cardIds.value?.run {
            cardIds.update(minus(insight.insight.id))
        }
    }

    override fun trackScreenOpened() {
        analytics.track(InsightsListViewEvent(screenName, InsightsType.DAILY))
    }

    fun retry() {
        reload()
    }

    override fun onPause() {
        super.onPause()
        // Every locally edited deck is sent on each pause.
        addDisposable(
            contentManager.updateToRepeat(*decks.toTypedArray())
                .subscribeDefault()
        )
    }

    /**
     * For example, decks with cards [a hidden, b] and [c, d] map to [[b], [c, d]], which
     * CardIdFlattener turns into [b, c, d].
     */
    private object CardIdMapper : Function<List<ToRepeatDeck>, List<List<String>>> {
        override fun apply(t: List<ToRepeatDeck>): List<List<String>> =
            t.map { it.cards.filter { card -> !card.hidden }.map { card -> card.id } }
    }

    private object CardIdFlattener : Function<List<List<String>>, List<String>> {
        override fun apply(t: List<List<String>>): List<String> = t.flatten()
    }
}
