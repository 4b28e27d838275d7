/*
 * Drives the challenge overview screen by observing one challenge, keyed by challengeId, through
 * three reactive chains that deliver on the given scheduler. The constructor subscribes the first
 * chain on its own and joins the other two through combineLatest, whose output feeds one more
 * callback. Each subscription is registered with addDisposable, so the base view model owns its
 * lifetime. The two public actions read the current libraryItem, sync its progress through the
 * library manager, then navigate with the current page.
 */
package feature.challenge

import project.analytics.events.HeadwayContext
import project.entity.book.LibraryItem
import project.entity.book.State
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.ArrayFunctionAdapter
import unnamed.BiFunctionAdapter
import unnamed.ChainedCompletable
import unnamed.ChallengeMapper
import unnamed.ChallengeOverviewState
import unnamed.ChallengePageState
import unnamed.ChallengesManager
import unnamed.ChallengesManagerFunction
import unnamed.CombineLatestFlowable
import unnamed.CompletableCallbacks
import unnamed.CompletedCompletable
import unnamed.ConsumerAdapter
import unnamed.DefaultLibraryManager
import unnamed.DoOnNextFlowable
import unnamed.EmptyValues
import unnamed.FinishReadingDestination
import unnamed.FlowableSource
import unnamed.FunctionAdapter
import unnamed.Lazies
import unnamed.LazyValue
import unnamed.LibraryManager
import unnamed.Navigation
import unnamed.NavigationScope
import unnamed.OverviewCallback
import unnamed.Preconditions
import unnamed.ProgressCombiner
import unnamed.ProgressProperty
import unnamed.ProgressValue
import unnamed.RxFunctions
import unnamed.RxScheduler
import unnamed.RxSubscriptions
import unnamed.StartReadingDestination
import unnamed.StateCombiner
import unnamed.StateLiveData
import unnamed.StreamSource
import unnamed.TransformedFlowable
import unnamed.ViewModelFunction

/**
 * challengeId keys every observation and is also passed into progress updates and navigation
 * destinations. libraryManager must be a DefaultLibraryManager, because syncProgress casts it to
 * that class.
 */
class ChallengeOverviewViewModel(
    val challengeId: String,
    val libraryManager: LibraryManager,
    val analytics: Analytics,
    challengesManager: ChallengesManager,
    scheduler: RxScheduler,
) : BaseViewModel(HeadwayContext.CHALLENGES) {

    /**
     * These fields have no initial value, so readers cast value to a nullable type and treat null
     * as not loaded yet.
     */
    val pageState = StateLiveData()
    val errorState = StateLiveData()
    val libraryItem = StateLiveData()

    /**
     * Starts from a placeholder built from null, empty values and a default page state, so
     * observers get a value before any stream emits.
     */
    val uiState = StateLiveData(ChallengeOverviewState(null, EmptyValues.INSTANCE, ChallengePageState()))
    val messageState = StateLiveData()

    /**
     * Created on first access and read only by the navigation calls, which cast it to
     * NavigationScope.
     */
    val scope: LazyValue = Lazies.of(ViewModelFunction(this, 17))

    init {
        val emptyAction = RxFunctions.EMPTY_ACTION

        // For each challenge emission, after the switch to the scheduler, the inner and then the
        // outer do-on-next callback runs before the subscriber callback.
        val challengeUpdates = DoOnNextFlowable(
            DoOnNextFlowable(
                challengesManager.observeChallenge(challengeId).observeOn(scheduler),
                ConsumerAdapter(8, OverviewCallback(this, 0)),
                emptyAction,
            ),
            ConsumerAdapter(9, OverviewCallback(this, 1)),
            emptyAction,
        )
        // Subscribed independently of the combined stream below, so these callbacks do not depend
        // on the other two chains emitting.
        addDisposable(RxSubscriptions.subscribeFlowable(challengeUpdates, OverviewCallback(this, 2)))

        // Maps the challenge, applies two manager transformations in order and drops consecutive
        // equal results, so the callbacks below fire only when the result changes.
        val libraryItemUpdates = DoOnNextFlowable(
            DoOnNextFlowable(
                TransformedFlowable(
                    challengesManager.observeChallenge(challengeId),
                    FunctionAdapter(17, ChallengeMapper.INSTANCE),
                    0,
                )
                    .transform(FunctionAdapter(18, ChallengesManagerFunction(challengesManager, 0)))
                    .transform(FunctionAdapter(19, ChallengesManagerFunction(challengesManager, 1)))
                    .distinctUntilChanged()
                    .observeOn(scheduler),
                ConsumerAdapter(10, OverviewCallback(this, 3)),
                emptyAction,
            ),
            ConsumerAdapter(11, OverviewCallback(this, 4)),
            emptyAction,
        )

        // Combines the challenge with its stored progress.
        val sources = arrayOf<StreamSource>(
            challengesManager.observeChallenge(challengeId),
            challengesManager.progressSource.observeProgress(challengeId),
        )
        // Checked to be positive before it is passed as the buffer size of the combine.
        val bufferSize = FlowableSource.bufferSize
        Preconditions.verifyPositive(bufferSize, "bufferSize")
        // ProgressCombiner pairs the latest value from each source, then the manager transforms
        // the pair and consecutive duplicates are dropped.
        val progressUpdates = DoOnNextFlowable(
            DoOnNextFlowable(
                CombineLatestFlowable(
                    sources,
                    null,
                    ArrayFunctionAdapter(BiFunctionAdapter(ProgressCombiner.INSTANCE, 4), 29),
                    bufferSize,
                )
                    .transform(FunctionAdapter(16, ChallengesManagerFunction(challengesManager, 2)))
                    .distinctUntilChanged()
                    .observeOn(scheduler),
                ConsumerAdapter(12, OverviewCallback(this, 5)),
                emptyAction,
            ),
            ConsumerAdapter(13, OverviewCallback(this, 6)),
            emptyAction,
        )

        // The two chains above are subscribed only through this combined stream, so their
        // callbacks run only while it is active; StateCombiner merges their latest values.
        val overviewUpdates = FlowableSource.combineLatest(
            libraryItemUpdates,
            progressUpdates,
            BiFunctionAdapter(StateCombiner.INSTANCE, 7),
        ).observeOn(scheduler)
        addDisposable(RxSubscriptions.subscribeFlowable(overviewUpdates, OverviewCallback(this, 7)))
    }

    companion object {

        /**
         * Adds the book to the library when it is not there yet, then saves its progress as in progress
         * for this challenge. Returns null when there is no library item or no progress.
         */
        @JvmStatic
        fun syncProgress(model: ChallengeOverviewViewModel): Unit? =
            (model.libraryItem.value as LibraryItem?)?.let { item ->
                item.progress?.let { lb ->
                    (model.libraryItem.value as LibraryItem?)?.book?.let { book ->
                        val inProgress = ProgressValue(State.IN_PROGRESS)
                        val reset = ProgressValue(0)
                        val optionFlag = ProgressValue(3, false)
                        // listOfNotNull keeps all three values here, since none of them is null.
                        val circumstances = listOfNotNull<ProgressProperty>(
                            ProgressValue(model.challengeId),
                            inProgress,
                            optionFlag,
                        ).toTypedArray()

                        // When the stored state is IN_PROGRESS, the three values are sent as they
                        // are; for any other state ProgressValue(0) is appended as a fourth.
                        val parameters = when (lb.state) {
                            State.IN_PROGRESS -> circumstances

                            else -> circumstances.plus(reset)
                        }

                        // The book id comes from a second read of libraryItem, not from the book
                        // bound above.
                        val saveProgress = (model.libraryManager as DefaultLibraryManager)
                            .updateProgress((model.libraryItem.value as LibraryItem?)?.book!!.id, *parameters)

                        // A book is added only if its state is NON and it is not hidden; otherwise
                        // an already completed step stands in, so the chain below has the same
                        // shape either way.
                        val updateFinish = when {
                            lb.state == State.NON && !lb.hidden -> (model.libraryManager as DefaultLibraryManager).addBook(book)
                            else -> CompletedCompletable.INSTANCE
                        }

                        // Both steps go into one chain, and its outcome is handled by the shared
                        // CompletableCallbacks.
                        RxSubscriptions.subscribeCompletable(
                            ChainedCompletable(0, updateFinish, saveProgress),
                            CompletableCallbacks.INSTANCE,
                        )
                    }
                    // Unit is returned whenever progress exists, even when the item has no book
                    // and nothing was saved.
                    Unit
                }
            }
    }

    /**
     * Does nothing without a library item. The page is null when pageState has no value yet.
     */
    fun startReadingBook() {
        (libraryItem.value as LibraryItem?)?.let {
            syncProgress(this)
            Navigation.navigate(
                this,
                StartReadingDestination(it.book, challengeId, (pageState.value as ChallengePageState?)?.page),
                scope.value as NavigationScope
            )
        }
    }

    /**
     * Same steps as startReadingBook, but it navigates to the finish destination.
     */
    fun finishReadingBook() {
        (libraryItem.value as LibraryItem?)?.let {
            syncProgress(this)
            Navigation.navigate(
                this,
                FinishReadingDestination(it.book, challengeId, (pageState.value as ChallengePageState?)?.page),
                scope.value as NavigationScope
            )
        }
    }
}
