/*
 * Builds the state for a growth-plan challenge screen from several streams for one challenge id,
 * and turns start events into library writes. The init block subscribes to journey stages, the
 * challenge, its books and its progress. Each challenge, books and progress value is copied into
 * loadingState and also into its own live field. Books and progress together choose currentItem,
 * the first book of the latest list. A start event calls startChallengeProgress, which reads
 * currentItem and its progress, so it does nothing until those have been published.
 */
package feature.challenge.growth_plan

import io.reactivex.rxjava3.core.Scheduler
import project.analytics.events.HeadwayContext
import project.entity.book.Book
import project.entity.book.LibraryItem
import project.entity.book.State
import project.entity.content.Challenge
import project.entity.system.JourneyData
import project.presentation.BaseViewModel
import unnamed.AnalyticsTracker
import unnamed.ChallengeContentManager
import unnamed.ChallengeProgress
import unnamed.ChallengeRepository
import unnamed.ChallengeStartEvents
import unnamed.DistinctStream
import unnamed.EmptyTask
import unnamed.GrowthPlanOverviewView
import unnamed.JourneyRepository
import unnamed.LabelsProvider
import unnamed.LibraryManager
import unnamed.LibraryRepository
import unnamed.MappedStream
import unnamed.PeekStream
import unnamed.ProgressUpdate
import unnamed.StateLiveData
import unnamed.Stream
import unnamed.StreamCallbacks
import unnamed.fireAndForget
import unnamed.subscribeNext

/**
 * disposableRegistry is used only to track the screen-view event in logScreenView.
 */
class GrowthPlanOverviewViewModel(
    private val challengeId: String,
    private val libraryRepository: LibraryRepository,
    private val libraryQueries: LibraryManager,
    private val challengeRepository: ChallengeRepository,
    private val disposableRegistry: AnalyticsTracker,
    labelsProvider: LabelsProvider,
    challengeManager: ChallengeContentManager,
    startEvents: ChallengeStartEvents,
    journeyRepository: JourneyRepository,
    scheduler: Scheduler
) : BaseViewModel(HeadwayContext.GROWTH_CHALLENGE) {

    /**
     * Holds the three loaded parts together. Each stream callback replaces one field via copy, so
     * the other fields keep their latest values.
     */
    data class LoadingState(
        val challenge: Challenge?,
        val books: List<LibraryItem>,
        val progress: ChallengeProgress
    ) {

        constructor() : this(null, emptyList(), ChallengeProgress())

        /**
         * True only once a challenge is set and at least one book has arrived. A challenge with an
         * empty book list still gives false.
         */
        fun hasChallengeAndBooks(): Boolean {
            return challenge != null && books.isNotEmpty()
        }
    }

    val labels = StateLiveData(labelsProvider.labels())
    val journeyItems = StateLiveData<List<JourneyData.Stage>>(emptyList())
    val progressState = StateLiveData<ChallengeProgress>()
    val books = StateLiveData<List<LibraryItem>>()
    val currentItem = StateLiveData<LibraryItem>()
    /**
     * Starts from the empty LoadingState, so the loadingState.value?.let guards in init find a
     * value to copy.
     */
    val loadingState = StateLiveData(LoadingState())
    val challenge = StateLiveData<Challenge>()

    init {
        val journey = journeyRepository.journey()
        addDisposable(
            MappedStream(journey) { challengeRepository.journeyStages(it) }
                .observeOn(scheduler)
                .subscribeNext { journeyItems.update(it) }
        )

        // Each start event, keyed on its own value, calls startChallengeProgress. The events are
        // observed on the scheduler.
        addDisposable(
            DistinctStream(startEvents.events().observeOn(scheduler)) { it }
                .subscribeNext { startChallengeProgress() }
        )

        // Each challenge value goes both into loadingState.challenge and into the challenge field.
        addDisposable(
            PeekStream(
                challengeManager.challenge(challengeId).observeOn(scheduler),
                { value -> loadingState.value?.let { loadingState.update(it.copy(challenge = value)) } },
                StreamCallbacks.EMPTY_ACTION
            ).subscribeNext { challenge.update(it) }
        )

        val booksWithState = PeekStream(
            challengeManager.books(challengeId).observeOn(scheduler),
            { items -> loadingState.value?.let { loadingState.update(it.copy(books = items)) } },
            StreamCallbacks.EMPTY_ACTION
        )
        // The two callbacks are chained: booksWithState writes loadingState.books, then
        // booksStream publishes to books. Neither stream is subscribed on its own; both run only
        // through the combineLatest below.
        val booksStream = PeekStream(booksWithState, { books.update(it) }, StreamCallbacks.EMPTY_ACTION)

        val progressWithState = PeekStream(
            challengeManager.progress(challengeId).observeOn(scheduler),
            { value -> loadingState.value?.let { loadingState.update(it.copy(progress = value)) } },
            StreamCallbacks.EMPTY_ACTION
        )
        // Mirrors the books chain: it writes loadingState.progress, then progressState, and is
        // subscribed only through combineLatest.
        val progressStream = PeekStream(progressWithState, { progressState.update(it) }, StreamCallbacks.EMPTY_ACTION)

        // Emits only after both books and progress have emitted at least once. The progress value
        // is ignored; it only retriggers the pick. An empty book list leaves the current item as is.
        addDisposable(
            Stream.combineLatest(booksStream, progressStream) { items, _ -> items }
                .observeOn(scheduler)
                .subscribeNext { items -> items.firstOrNull()?.let { currentItem.update(it) } }
        )
    }

    /**
     * Private shorthand for publish, used for every StateLiveData write in this class.
     */
    private fun <T> StateLiveData<T>.update(value: T) {
        publish(value)
    }

    // Marks the current book as in progress for this challenge, adding it to the library first if needed.
    private fun startChallengeProgress() {
        // Returns without writing when there is no current item, its progress is null, or its
        // content is not a Book.
        currentItem.value?.progress?.let { progress ->
            (currentItem.value?.content as? Book)?.let { book ->
                val inProgress = ProgressUpdate.NewState(State.IN_PROGRESS)
                val progressValue = ProgressUpdate.ProgressValue(0)
                val visible = ProgressUpdate.Hidden(false)
                // Every entry here is non-null, so listOfNotNull keeps all three: ChallengeId,
                // NewState IN_PROGRESS and Hidden(false).
                val progressForChallenge = listOfNotNull(
                    ProgressUpdate.ChallengeId(challengeId),
                    inProgress,
                    visible
                ).toTypedArray()
                // A book whose state is not IN_PROGRESS also gets ProgressValue(0). One already
                // IN_PROGRESS gets only the three shared updates.
                val bookObservable =
                    if (progress.state != State.IN_PROGRESS) {
                        libraryQueries.updateProgress(
                            currentItem.value?.content!!.id,
                            *progressForChallenge,
                            progressValue
                        )
                    } else {
                        libraryQueries.updateProgress(
                            currentItem.value?.content!!.id,
                            *progressForChallenge
                        )
                    }
                // Example: state NON with hidden false adds the book first. State NON but hidden,
                // or any other state, goes straight to the update through EmptyTask.INSTANCE.
                val progressObservable =
                    if (progress.state == State.NON && !progress.hidden) {
                        libraryQueries.addBook(book)
                    } else {
                        EmptyTask.INSTANCE
                    }
                // andThen makes the progress update wait until the add completes. The chain is
                // started with fireAndForget rather than being passed to addDisposable.
                progressObservable.andThen(bookObservable).fireAndForget()
            }
        }
    }

    override fun logScreenView() {
        disposableRegistry.track(GrowthPlanOverviewView(eventContext))
    }
}
