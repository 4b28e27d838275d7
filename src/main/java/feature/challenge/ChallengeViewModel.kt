/*
 * Backs the screen for one challenge, identified by challengeId, by feeding ChallengesManager
 * streams to ChallengeCallback variants. Init builds three pipelines: the challenge itself, the
 * library items reached from it, and its progress. The last two are combined into one screen
 * state. openReader and openDetails first record progress through updateProgress, which writes to
 * the library and may start reading. They then navigate using the current library item and
 * progress.
 */
package feature.challenge

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.internal.functions.Functions
import project.analytics.events.HeadwayContext
import project.entity.book.Book
import project.entity.book.LibraryItem
import project.entity.book.State
import project.presentation.BaseViewModel

import unnamed.AndThen
import unnamed.Analytics
import unnamed.ArrayCombiner
import unnamed.ChallengeCallback
import unnamed.ChallengeSelector
import unnamed.ChallengesManager
import unnamed.ChallengesManagerFunction
import unnamed.Checks
import unnamed.Combiner
import unnamed.ConsumerAdapter
import unnamed.DoOnNext
import io.reactivex.rxjava3.core.Observable
import unnamed.FlowFunction
import unnamed.FunctionAdapter
import unnamed.LibraryManager
import unnamed.LibraryOperations
import unnamed.LiveDataHolder
import unnamed.navigate
import unnamed.startReading
import unnamed.NoOpCallback
import unnamed.NoOpCompletable
import unnamed.OpenDetailsRoute
import unnamed.OpenReaderRoute
import unnamed.ProgressCombiner
import unnamed.ProgressInfo
import unnamed.QueryArg
import unnamed.QueryParam
import unnamed.Rx
import unnamed.Scheduler
import unnamed.StateCombiner
import unnamed.ChallengeUiState
import unnamed.ViewModelLazyValue

class ChallengeViewModel(
    val challengeId: String,
    val libraryManager: LibraryManager,
    val analytics: Analytics,
    challengesManager: ChallengesManager,
    scheduler: Scheduler
) : BaseViewModel(HeadwayContext.CHALLENGES) {
    val challengeState = LiveDataHolder<Any>()
    val progressState = LiveDataHolder<ProgressInfo>()
    val bookState = LiveDataHolder<Any>()
    val libraryItemState = LiveDataHolder<LibraryItem>()
    val uiState = LiveDataHolder(ChallengeUiState(null, emptyList(), ProgressInfo()))

    /**
     * Created on first access, which happens only when openReader or openDetails navigates.
     */
    val router = lazy(ViewModelLazyValue(this, 18))

    init {
        // Passed as the last argument of every DoOnNext below; Functions.EMPTY_ACTION does nothing
        // when run.
        val emptyAction = Functions.EMPTY_ACTION

        // observe(challengeId) is called separately for each of the three pipelines.
        val challenge = challengesManager.observe(challengeId).observeOn(scheduler)
        val challengeWithState = DoOnNext(challenge, ConsumerAdapter(8, ChallengeCallback(this, 0)), emptyAction)
        val challengeWithBook = DoOnNext(challengeWithState, ConsumerAdapter(9, ChallengeCallback(this, 1)), emptyAction)
        addDisposable(Rx.subscribeObservable(challengeWithBook, ChallengeCallback(this, 2)))

        val source = challengesManager.observe(challengeId)
        val selected: Observable<Any> = source.map(FunctionAdapter(18, ChallengeSelector.INSTANCE))
        val books = selected.flatMap(FlowFunction(19, ChallengesManagerFunction(challengesManager, 0)))
        // distinctUntilChanged drops a library item equal to the previous one, so callbacks 3 and
        // 4 are fed only on changes.
        val libraryItems = books.flatMap(FlowFunction(20, ChallengesManagerFunction(challengesManager, 1)))
            .distinctUntilChanged()
        val libraryItemsOnScheduler = libraryItems.observeOn(scheduler)
        val libraryWithBook =
            DoOnNext(libraryItemsOnScheduler, ConsumerAdapter(10, ChallengeCallback(this, 3)), emptyAction)
        val libraryFlow = DoOnNext(libraryWithBook, ConsumerAdapter(11, ChallengeCallback(this, 4)), emptyAction)

        val challengeSource = challengesManager.observe(challengeId)
        val progressSource = challengesManager.observeProgress(challengeId)
        val combiner = ArrayCombiner(Combiner(ProgressCombiner.INSTANCE, 4), 29)
        val sources = arrayOf<ObservableSource<*>>(challengeSource, progressSource)
        val bufferSize = Observable.bufferSize()
        // combineLatestArray needs a positive buffer size, so a bad value fails here, before
        // the streams are combined.
        Checks.verifyPositive(bufferSize, "bufferSize")
        // combineLatestArray waits until both the challenge and its progress have emitted. After
        // that, every emission from either calls the combiner with the latest value of each.
        val combined: Observable<Any> = Observable.combineLatestArray(sources, combiner, bufferSize)
        val progress = combined.flatMap(FlowFunction(17, ChallengesManagerFunction(challengesManager, 2)))
            .distinctUntilChanged()
        val progressOnScheduler = progress.observeOn(scheduler)
        val progressWithState =
            DoOnNext(progressOnScheduler, ConsumerAdapter(12, ChallengeCallback(this, 5)), emptyAction)
        val progressFlow = DoOnNext(progressWithState, ConsumerAdapter(13, ChallengeCallback(this, 6)), emptyAction)

        // The screen state likewise starts only once the library flow and the progress flow have
        // each emitted at least once.
        val screenState = Observable.combineLatest(libraryFlow, progressFlow, Combiner(StateCombiner.INSTANCE, 7))
            .observeOn(scheduler)
        addDisposable(Rx.subscribeObservable(screenState, ChallengeCallback(this, 7)))
    }

    fun openReader() {
        val item = libraryItemState.value
        // With no library item yet, nothing happens: no progress is written and no navigation
        // occurs.
        if (item != null) {
            updateProgress(this)
            val book = item.book
            val info = progressState.value
            // Without progress info, page 0 is passed to the route.
            val page: Int? = if (info != null) info.page else 0
            navigate(this, OpenReaderRoute(book, challengeId, page), router.value)
        }
    }

    /**
     * Mirrors openReader, including the progress update and the page-0 default, but navigates to
     * OpenDetailsRoute.
     */
    fun openDetails() {
        val item = libraryItemState.value
        if (item != null) {
            updateProgress(this)
            val book = item.book
            val info = progressState.value
            val page: Int? = if (info != null) info.page else 0
            navigate(this, OpenDetailsRoute(book, challengeId, page), router.value)
        }
    }

    companion object {
        @JvmStatic
        fun updateProgress(model: ChallengeViewModel): Unit? {
            val items = model.libraryItemState
            val item = items.value
            var unit: Unit? = null
            var book: Book? = null
            if (item != null) {
                val progress = item.progress
                if (progress != null) {
                    val currentItem = items.value
                    if (currentItem != null) {
                        val currentBook = currentItem.book
                        if (currentBook != null) {
                            val state = State.IN_PROGRESS
                            // Every update carries the challenge ID, IN_PROGRESS and QueryParam(3,
                            // false); listOfNotNull drops nothing because all three are non-null.
                            val progressInfo = QueryParam(state)
                            val pageInfo = QueryParam(0)
                            val challengeInfo = QueryParam(3, false)
                            val params = listOfNotNull<QueryArg>(
                                QueryParam(model.challengeId),
                                progressInfo,
                                challengeInfo
                            ).toTypedArray()
                            val library = model.libraryManager
                            // For example, progress in State.NON writes IN_PROGRESS plus page 0,
                            // while progress already IN_PROGRESS writes the same params without
                            // the page. book!! relies on libraryItemState still holding an item
                            // when it is read again, and throws NullPointerException otherwise.
                            val update = if (progress.state != state) {
                                val latest = items.value
                                if (latest != null) {
                                    book = latest.book
                                }
                                // not yet in progress: the page is reset as well
                                (library as LibraryOperations).updateProgress(book!!.id, *params, pageInfo)
                            } else {
                                val latest = items.value
                                if (latest != null) {
                                    book = latest.book
                                }
                                (library as LibraryOperations).updateProgress(book!!.id, *params)
                            }
                            // Reading is started only when progress is State.NON and not hidden;
                            // otherwise NoOpCompletable.INSTANCE takes its place, so the chain
                            // below keeps the same shape.
                            val start = if (progress.state == State.NON && !progress.hidden) {
                                (library as LibraryOperations).startReading(currentBook)
                            } else {
                                NoOpCompletable.INSTANCE
                            }
                            val chained = AndThen(0, start, update)
                            // Subscribed with NoOpCallback, and unlike the streams built in init,
                            // its subscription is not passed to addDisposable.
                            Rx.subscribeCompletable(chained, NoOpCallback.INSTANCE)
                        }
                    }
                    // Set whenever progress exists, even if the current item or book was null and
                    // no update was made.
                    unit = Unit
                }
            }
            return unit
        }
    }
}
