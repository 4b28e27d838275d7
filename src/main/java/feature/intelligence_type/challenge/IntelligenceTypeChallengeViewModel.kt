/*
 * Loads a challenge, its books and its reading progress for one challenge id, and builds the state
 * for the challenge screen. Each repository stream is observed on the given scheduler. The
 * challenge, books and progress streams each pass through two peeking actions that receive this
 * view model. The books and progress streams are then merged into the section list. All
 * subscriptions are registered through addDisposable. startChallenge reads the libraryItem state,
 * so it does nothing until a library item with progress and Book content has been set.
 */
package feature.intelligence_type.challenge

import feature.intelligence_type.IntelligenceTypeHeadwayContext
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler

import project.entity.book.Book
import project.entity.book.LibraryItem
import project.entity.book.State
import project.entity.content.Challenge
import project.presentation.BaseViewModel

import unnamed.Actions
import unnamed.Analytics
import unnamed.BiFunctionAdapter
import unnamed.BooksStateAction
import unnamed.ChallengeConsumer
import unnamed.ChallengeItem
import unnamed.ChallengeLoadedAction
import unnamed.ChallengeScreenViewEvent
import unnamed.CompletedOperation
import unnamed.ConsumerAdapter
import unnamed.ContentRepository
import unnamed.FunctionAdapter
import unnamed.LibraryRepository
import unnamed.LiveState
import unnamed.MappedStream
import unnamed.PeekingStream
import unnamed.ProfileConsumer
import unnamed.ProfileMapper
import unnamed.ProfileRepository
import unnamed.ProgressInfo
import unnamed.ProgressStateAction
import unnamed.ProgressUpdate
import unnamed.SectionsCombiner
import unnamed.SectionsConsumer
import unnamed.Streams
import unnamed.Subscriptions

class IntelligenceTypeChallengeViewModel(
    val challengeId: String,
    val libraryRepository: LibraryRepository,
    val interactor: Analytics,
    profile: ProfileRepository,
    contentRepository: ContentRepository,
    scheduler: Scheduler
) : BaseViewModel(IntelligenceTypeHeadwayContext.INTELLIGENCE_TYPE_CHALLENGE) {
    /**
     * Starts as an empty list, so observers have a value before the books and progress arrive.
     */
    val sections = LiveState<List<ChallengeItem>>(emptyList())
    val progress = LiveState<ProgressInfo>()
    val libraryItems = LiveState<List<LibraryItem>>()
    val libraryItem = LiveState<LibraryItem>()
    /**
     * Starts with all defaults, so run() is false until a challenge and at least one book are
     * stored.
     */
    val loadingState = LiveState<LoadingState>(LoadingState())
    val challenge = LiveState<Challenge>()

    init {
        val profileStream = profile.observe().observeOn(scheduler)
        val profileMapper = FunctionAdapter(21, ProfileMapper.INSTANCE)
        // The profile stream is mapped before ProfileConsumer receives it.
        addDisposable(Subscriptions.subscribe(MappedStream(profileStream, profileMapper), ProfileConsumer(this)))

        val noAction = Actions.EMPTY

        // challenge: each value passes two side-effect steps before reaching the subscriber
        val challengeStream = contentRepository.challenge(challengeId).observeOn(scheduler)
        // For each challenge value, ChallengeLoadedAction runs before ChallengeStateAction.
        val challengeLoaded = PeekingStream(challengeStream, ConsumerAdapter(21, ChallengeLoadedAction(this)), noAction)
        val challengeWithState =
            PeekingStream(challengeLoaded, ConsumerAdapter(22, ChallengeStateAction(this)), noAction)
        addDisposable(Subscriptions.subscribe(challengeWithState, ChallengeConsumer(this)))

        val booksStream = contentRepository.books(challengeId).observeOn(scheduler)
        val booksLoaded = PeekingStream(booksStream, ConsumerAdapter(23, BooksLoadedAction(this)), noAction)
        // This stream is never subscribed on its own. Its actions run only through the combined
        // subscription below, as do those of the progress stream.
        val booksWithState = PeekingStream(booksLoaded, ConsumerAdapter(24, BooksStateAction(this)), noAction)

        val progressStream = contentRepository.progress(challengeId).observeOn(scheduler)
        val progressLoaded = PeekingStream(progressStream, ConsumerAdapter(25, ProgressLoadedAction(this)), noAction)
        val progressWithState =
            PeekingStream(progressLoaded, ConsumerAdapter(26, ProgressStateAction(this)), noAction)

        // books and progress are combined into the sections
        val combiner = BiFunctionAdapter(SectionsCombiner.INSTANCE, 10)
        addDisposable(
            Subscriptions.subscribe(
                Streams.combine(booksWithState, progressWithState, combiner).observeOn(scheduler),
                SectionsConsumer(this)
            )
        )
    }

    override fun onScreenShown() {
        ChallengeScreenViewEvent(screen).also(interactor::log)
    }

    data class LoadingState(
        val challenge: Challenge? = null,
        val books: List<LibraryItem> = emptyList(),
        val progress: ProgressInfo = ProgressInfo(0)
    ) {
        /**
         * Progress plays no part here. A loaded challenge with an empty book list still gives
         * false.
         */
        fun run() = challenge != null && books.isNotEmpty()
    }

    companion object {
        // Marks the challenge book as in progress; adds it to the library first when it has no state and isn't hidden.
        @JvmStatic
        fun startChallenge(model: IntelligenceTypeChallengeViewModel) {
            // Returns early when there is no library item or it has no progress.
            val progress = model.libraryItem.value?.progress ?: return
            // Also returns when the item's content is not a Book.
            val book = model.libraryItem.value?.content as? Book ?: return
            val status = State.IN_PROGRESS
            val statusUpdate = ProgressUpdate.Status(status)
            val pageUpdate = ProgressUpdate.Page(0)
            val hiddenUpdate = ProgressUpdate.Hidden(false)
            // Every call sends the challenge id, the IN_PROGRESS status and hidden=false. Only the
            // page reset depends on the current state.
            val updates = listOf<ProgressUpdate>(
                ProgressUpdate.ChallengeId(model.challengeId),
                statusUpdate,
                hiddenUpdate
            ).toTypedArray()
            // The page is reset to 0 only when the book is not already IN_PROGRESS. Restarting a
            // book that is already in progress keeps its page.
            val update = if (progress.state != status) {
                model.libraryRepository.updateProgress(model.libraryItem.value?.content!!.id, *updates, pageUpdate)
            } else {
                model.libraryRepository.updateProgress(model.libraryItem.value?.content!!.id, *updates)
            }
            // The book is added only when its state is NON and it is not hidden. Otherwise an
            // already completed operation stands in, so the chain below still runs the update.
            val add: Completable = if (progress.state == State.NON && !progress.hidden) {
                model.libraryRepository.addBook(book)
            } else {
                CompletedOperation.INSTANCE
            }
            // andThen starts the progress update only after the add completes. If the add fails,
            // the update does not run.
            Subscriptions.execute(add.andThen(update))
        }
    }
}
