package feature.daily_insights

import project.analytics.events.HeadwayContext
import project.analytics.events.book.InsightsType
import project.entity.book.InsightWithBook
import project.entity.book.ToRepeatDeck
import project.presentation.BaseViewModel
import unnamed.AccessManager
import unnamed.Analytics
import unnamed.CallbackConsumer
import unnamed.ChallengesManager
import unnamed.ConsumerAdapter
import unnamed.ContentManager
import unnamed.DailyInsightsHandler
import unnamed.DailyInsightsStore
import unnamed.FunctionAdapter
import unnamed.InsightScreenOpened
import unnamed.LiveDataHolder
import unnamed.LoadingCallback
import unnamed.OpenInsightBook
import unnamed.RepeatDecksCallback
import unnamed.RepetitionManager
import unnamed.RepetitionMappers
import unnamed.bx7
import unnamed.is3
import unnamed.m93
import unnamed.nz1
import unnamed.o93
import unnamed.sa3
import unnamed.t83
import unnamed.u93
import unnamed.withLoading

class DailyInsightsViewModel(
    private val dailyInsightsStore: DailyInsightsStore.Imp,
    private val repetitionManager: RepetitionManager,
    private val challengesManager: ChallengesManager,
    private val accessManager: AccessManager,
    private val analytics: Analytics,
    contentManager: ContentManager,
    scheduler: bx7
) : BaseViewModel(HeadwayContext.DAILY_INSIGHTS) {

    val insights = LiveDataHolder<List<InsightWithBook>>()
    val errorState = LiveDataHolder<Any>()
    val headerState = LiveDataHolder<Any>()
    val loadingState = LiveDataHolder<Boolean>()
    val selectedIndex = LiveDataHolder<Int>()

    /**
     * repeatDecks sends whatever this list holds when it is called. If it is empty, an empty array
     * is passed.
     */
    private val decksToRepeat = arrayListOf<ToRepeatDeck>()

    init {
        // The header is read once at construction. Later changes in the store do not reach
        // headerState.
        headerState.value = dailyInsightsStore.insightHeader

        val books = contentManager.insightsBooksUpdates().q(scheduler)
            .m(FunctionAdapter(19, DailyInsightsHandler(this, 0)))
        // Only the first emission is taken
        val firstBooks = u93(books)
        autoDispose(nz1.G(firstBooks.withLoading(loadingState), DailyInsightsHandler(this, 1)))

        val decks = repetitionManager.decksToRepeat().q(scheduler)
        // loadingState follows the lifecycle of the decks stream
        val subscribed: t83 = o93(decks, ConsumerAdapter(18, LoadingCallback(loadingState, 3)))
        val failed = subscribed.l(ConsumerAdapter(19, LoadingCallback(loadingState, 4)))
        val loaded = m93(failed, ConsumerAdapter(20, LoadingCallback(loadingState, 5)), is3.g)
        val handled = m93(
            m93(loaded, CallbackConsumer(14, DailyInsightsHandler(this, 2)), is3.g),
            CallbackConsumer(15, DailyInsightsHandler(this, 3)),
            is3.g
        )
        val mapped = sa3(
            sa3(handled, FunctionAdapter(20, RepetitionMappers.toDeckList), 0),
            FunctionAdapter(21, RepetitionMappers.toDeckState),
            0
        )
        autoDispose(nz1.I(mapped, DailyInsightsHandler(this, 4)))
    }

    override fun onReset() {
        analytics.logEvent(
            InsightScreenOpened(context, InsightsType.DAILY)
        )
    }

    /**
     * selectedIndex is updated even while insights is still null. index must be within the list,
     * or the lookup throws.
     */
    fun openInsightBook(index: Int) {
        BaseViewModel.update(selectedIndex, index)
        val joinedList = insights.value
        if (joinedList != null) {
            val insightWithBook = joinedList[index]
            val bookId = insightWithBook.book.id
            val fb = context
            // This checks every challenge. checkForChallenge below looks only at the first
            // challenge that holds the book.
            val inChallenge = challengesManager.challenges.data()
                .flatMap { it.booksIds }
                .contains(bookId)

            val challenge = challengesManager.challenges.data()
                .firstOrNull { it.booksIds.contains(bookId) }
            // A challenge with no stored progress counts as false.
            val checkForChallenge = challenge != null &&
                challengesManager.progress.get(challenge.id)?.needToRead(bookId, challenge.booksIds) == true

            val freeBook = accessManager.freeBook.i()
            analytics.logEvent(
                OpenInsightBook(fb, insightWithBook, inChallenge, checkForChallenge, freeBook)
            )
        }
    }

    /**
     * Does nothing if insights, the insight id or the stories are null. Otherwise it marks the
     * insight read in memory, persists it under "stories", and then logs the book opening.
     */
    fun markInsightRead(index: Int) {
        val joinedList = insights.value ?: return
        val insightWithBook = joinedList[index]
        val insightId = insightWithBook.insight.id ?: return
        val stories = dailyInsightsStore.stories.i()
        if (stories != null) {
            stories.state[insightId] = true
            dailyInsightsStore.stories.d(stories)
            dailyInsightsStore.storage.put(stories, "stories")
            openInsightBook(index)
        }
    }

    fun repeatDecks() {
        autoDispose(
            nz1.F(repetitionManager.repeatDecks(*decksToRepeat.toTypedArray()), RepeatDecksCallback.INSTANCE)
        )
    }
}
