/*
 * Drives the daily insights screen. In init it copies the header from the store, fills insights
 * from the first batch of insight-book pairs, and keeps decksToRepeat in step with the repetition
 * manager while toggling loadingState. openInsightBook and markInsightRead both read
 * insights.value, so they log nothing until that batch has arrived. markInsightRead records the
 * insight as read in the store's stories, saves them, signals refreshFlow and then calls
 * openInsightBook. repeatDecks sends whatever decks were last received.
 */
package feature.daily_insights

import kotlinx.coroutines.flow.MutableSharedFlow
import project.analytics.events.HeadwayContext
import project.analytics.events.book.InsightsType
import project.entity.book.InsightWithBook
import project.entity.book.ToRepeatDeck
import project.presentation.BaseViewModel
import unnamed.AccessManager
import unnamed.Analytics
import unnamed.ChallengesManager
import unnamed.ContentManager
import unnamed.DailyInsightsStore
import unnamed.InsightScreenOpened
import unnamed.LiveDataHolder
import unnamed.OpenInsightBook
import unnamed.RepetitionManager
import io.reactivex.rxjava3.core.Scheduler
import unnamed.Subscriptions
import unnamed.freeBook
import unnamed.insightsBooksUpdates
import unnamed.put

class DailyInsightsViewModel(
    private val dailyInsightsStore: DailyInsightsStore.Imp,
    private val repetitionManager: RepetitionManager,
    private val challengesManager: ChallengesManager,
    private val accessManager: AccessManager,
    private val analytics: Analytics,
    contentManager: ContentManager,
    scheduler: Scheduler
) : BaseViewModel(HeadwayContext.DAILY_INSIGHTS) {

    val insights = LiveDataHolder<List<InsightWithBook>>()
    val errorState = LiveDataHolder<Any>()
    val headerState = LiveDataHolder<Any>()
    val loadingState = LiveDataHolder<Boolean>()
    /**
     * openInsightBook sets this to the tapped index even while insights is still null.
     */
    val selectedIndex = LiveDataHolder<Int>()

    /** An insight was read: the screen shows it anew. */
    val refreshFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * Empty until the first decks emission, in which case repeatDecks passes no decks.
     */
    private val decksToRepeat = arrayListOf<ToRepeatDeck>()

    init {
        headerState.value = dailyInsightsStore.insightHeader

        val books = contentManager.insightsBooksUpdates().observeOn(scheduler)
        // Only the first emission is taken; a failure is the screen's error
        val firstBooks = books.take(1)
        addDisposable(firstBooks.subscribe({ insights.update(it) }, { errorState.update(it) }))

        val decks = repetitionManager.decksToRepeat().observeOn(scheduler)
        // loadingState follows the lifecycle of the decks stream
        val loaded = decks.doOnSubscribe { loadingState.update(true) }
            .doOnError { loadingState.update(false) }
            .doOnNext { loadingState.update(false) }
        // The decks due are the ones repeatDecks sends.
        addDisposable(Subscriptions.subscribe(loaded) {
            // Clearing first makes each emission replace the list rather than append to it.
            decksToRepeat.clear()
            decksToRepeat.addAll(it)
        })
    }

    /**
     * Logs the screen-opened event with the daily type on every reset.
     */
    override fun onReset() {
        analytics.logEvent(
            InsightScreenOpened(context, InsightsType.DAILY)
        )
    }

    /**
     * The index must lie within the insights list, or the lookup below throws.
     */
    fun openInsightBook(index: Int) {
        selectedIndex.update(index)
        val joinedList = insights.value
        if (joinedList != null) {
            val insightWithBook = joinedList[index]
            val bookId = insightWithBook.book.id
            val fb = context
            // inChallenge is true if any challenge holds the book. checkForChallenge looks only at
            // the first such challenge and asks its progress whether the book still needs reading.
            // Missing progress counts as false.
            val inChallenge = challengesManager.challenges.values()
                .flatMap { it.booksIds }
                .contains(bookId)

            val challenge = challengesManager.challenges.values()
                .firstOrNull { it.booksIds.contains(bookId) }
            val checkForChallenge = challenge != null &&
                challengesManager.challengeProgress.get(challenge.id)?.needToRead(bookId, challenge.booksIds) == true

            // Blocks the calling thread until freeBook emits.
            val freeBook = accessManager.freeBook.blockingFirst()
            analytics.logEvent(
                OpenInsightBook(fb, insightWithBook, inChallenge, checkForChallenge, freeBook)
            )
        }
    }

    fun markInsightRead(index: Int) {
        // Returns quietly if insights have not loaded or the insight has no id.
        val joinedList = insights.value ?: return
        val insightWithBook = joinedList[index]
        val insightId = insightWithBook.insight.id ?: return
        val stories = dailyInsightsStore.stories.value
        if (stories != null) {
            // The same stories object is changed in place, then re-emitted to stories subscribers
            // and written to storage under the "stories" key.
            stories.state[insightId] = true
            dailyInsightsStore.stories.onNext(stories)
            dailyInsightsStore.storage.put(stories, "stories")
            // The one-slot extra buffer lets tryEmit return without suspending. A signal sent
            // while that slot is full is dropped.
            refreshFlow.tryEmit(Unit)
            openInsightBook(index)
        }
    }

    fun repeatDecks() {
        // The current decks are spread as varargs, and the subscription is disposed with the view
        // model.
        addDisposable(Subscriptions.subscribe(repetitionManager.repeatDecks(*decksToRepeat.toTypedArray())))
    }
}
