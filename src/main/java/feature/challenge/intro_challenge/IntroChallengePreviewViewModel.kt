/*
 * Drives the intro challenge preview. It follows the intro challenge books, picks the first one as
 * the selected book and watches that book's progress. On each start event it adds the book to the
 * library and marks it in progress. The stream chain in init fills enrollments, then
 * selectedBookId, then progress. updateProgressState reads progress and currentBook from these
 * fields and does nothing until both hold a value.
 */
package feature.challenge.intro_challenge

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import project.analytics.events.HeadwayContext
import project.entity.book.Book
import project.entity.book.Progress
import project.entity.book.State
import project.entity.system.IntroChallengeBook
import project.presentation.BaseViewModel
import unnamed.AnalyticsTracker
import unnamed.BookRepository
import unnamed.ChallengeContentManager
import unnamed.IntroChallengeManager
import unnamed.IntroChallengePreviewView
import unnamed.LibraryManager
import unnamed.LibraryRepository
import unnamed.MappedStream
import unnamed.PeekStream
import unnamed.ProgressUpdate
import unnamed.StateLiveData
import unnamed.StreamCallbacks
import unnamed.fireAndForget
import unnamed.subscribeNext

class IntroChallengePreviewViewModel(
    private val progressRepository: ChallengeContentManager,
    private val bookRepository: BookRepository,
    private val libraryQueries: LibraryManager,
    private val disposableRegistry: AnalyticsTracker,
    introChallengeManager: IntroChallengeManager,
    libraryRepository: LibraryRepository,
    scheduler: Scheduler
) : BaseViewModel(HeadwayContext.INTRO_CHALLENGE) {

    val enrollments = StateLiveData<List<IntroChallengeBook>>()
    val progress = StateLiveData<Progress>()
    val selectedBookId = StateLiveData<String>()

    /**
     * Null when no enrollment list has been published yet or the latest list is empty.
     */
    fun currentBook(): Book? = enrollments.value?.firstOrNull()?.book

    // Adds the current book to the library if needed and marks it as in progress.
    private fun updateProgressState() {
        progress.value?.let { progress ->
            currentBook()?.let { book ->
                // A book with no state yet that is not hidden is added first: the progress update
                // below waits for it.
                val bookAdded = if ((progress.state == State.NON) && !progress.hidden) {
                    libraryQueries.addBook(book)
                } else {
                    Completable.complete()
                }
                val inProgress = ProgressUpdate.NewState(State.IN_PROGRESS)
                val progressValue = ProgressUpdate.ProgressValue(0)
                val visible = ProgressUpdate.Hidden(false)
                // The selected book id is sent as the ChallengeId. If selectedBookId has no value
                // yet, listOfNotNull drops that entry and only two updates go out.
                val progressForIntroChallenge = listOfNotNull(
                    selectedBookId.value?.let { ProgressUpdate.ChallengeId(it) },
                    inProgress,
                    visible
                ).toTypedArray()
                // Example: with state NON and not hidden, addBook runs first, then updateProgress
                // gets ChallengeId, NewState, Hidden(false) and ProgressValue(0). With state
                // IN_PROGRESS there is no add, and Hidden(false) is passed a second time instead
                // of a progress value.
                val bookObservable = if (progress.state != State.IN_PROGRESS) {
                    libraryQueries.updateProgress(
                        book.id,
                        *progressForIntroChallenge,
                        progressValue
                    )
                } else {
                    libraryQueries.updateProgress(
                        book.id,
                        *progressForIntroChallenge,
                        visible
                    )
                }
                bookAdded.andThen(bookObservable).fireAndForget()
            }
        }
    }

    init {
        // A refresh is requested once, before any stream is subscribed.
        libraryRepository.refresh()
        // switchMap follows only the intro books of the latest challenges value. Every resulting
        // list, empty ones included, is published to enrollments.
        val challengeBooks = PeekStream(
            introChallengeManager.challenges()
                .switchMap { progressRepository.introBooks(it) }
                .observeOn(scheduler),
            { enrollments.publish(it) },
            StreamCallbacks.EMPTY_ACTION
        )
        // The first enrollment is the selected book. distinctUntilChanged refetches progress only
        // when it changes. Empty lists are skipped, so first() always has an element.
        val selectedBook = PeekStream(
            MappedStream(challengeBooks.filter { it.isNotEmpty() }) { it.first() }.distinctUntilChanged(),
            { selectedBookId.publish(it.book.id) },
            StreamCallbacks.EMPTY_ACTION
        )
        // Progress is requested for the selected book entity, and every progress value it emits is
        // published to progress.
        val bookProgress = selectedBook.flatMap { bookRepository.progress(it.book) }
        addDisposable(bookProgress.subscribeNext { progress.publish(it) })

        // Start events call updateProgressState on the scheduler. An event that arrives before
        // progress or enrollments has a value causes no write.
        addDisposable(
            introChallengeManager.startEvents()
                .observeOn(scheduler)
                .subscribeNext { updateProgressState() }
        )
    }

    override fun logScreenView() {
        disposableRegistry.track(IntroChallengePreviewView(headwayContext))
    }
}
