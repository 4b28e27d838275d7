/*
 * Keeps a challenge overview screen in step with the challenge manager, and starts or resumes the
 * challenge's book. The constructor subscribes to three manager streams: the full challenge state,
 * the library item and the progress. Each update goes to its own live data and is also folded into
 * challengeStateLiveData. openBook and resumeBook read the latest library item, call syncProgress
 * to write the book's state to the library repository, then dispatch an action with the book,
 * challenge id and rating points. addDisposable registers every subscription with the view model.
 */
package feature.challenge.overview

import io.reactivex.rxjava3.core.Scheduler
import project.analytics.events.HeadwayContext
import project.entity.book.LibraryItem
import project.entity.book.State
import project.presentation.BaseViewModel
import unnamed.AnalyticsTracker
import unnamed.ChallengeRating
import unnamed.ChallengeState
import unnamed.ChallengesManager
import unnamed.EmptyCompletable
import unnamed.EmptyProgressFilter
import unnamed.ErrorConsumer
import unnamed.EventStream
import unnamed.LibraryRepository
import unnamed.OpenBookAction
import unnamed.ProgressFilter
import unnamed.QueryParam
import unnamed.QueryValue
import unnamed.ResumeBookAction
import unnamed.UiLiveData
import unnamed.dispatchSafely
import unnamed.subscribeCompletable
import unnamed.subscribeNow

class ChallengeOverviewViewModel(
    val challengeId: String,
    val libraryManager: LibraryRepository,
    val analytics: AnalyticsTracker,
    challengesManager: ChallengesManager,
    scheduler: Scheduler
) : BaseViewModel(HeadwayContext.CHALLENGES) {

    /**
     * Holds the latest rating; book actions read its points, and the combined stream falls back to
     * a default rating while it is empty.
     */
    val ratingLiveData = UiLiveData<ChallengeRating>()
    val progressLiveData = UiLiveData<ProgressFilter>()
    /**
     * Until this holds an item, openBook, resumeBook and syncProgress all do nothing.
     */
    val libraryItemLiveData = UiLiveData<LibraryItem>()
    /**
     * Seeded with no book, the empty progress filter and a default rating, so the copy-based
     * updates below have a state to start from.
     */
    val challengeStateLiveData = UiLiveData(ChallengeState(null, EmptyProgressFilter, ChallengeRating()))
    val errorLiveData = UiLiveData<Unit>()

    /**
     * Lazy, so the consumer is built only on the first book action dispatch.
     */
    val lazyErrorConsumer by lazy { ErrorConsumer(this) }

    init {
        // Milestone and rating are published to their own live data before the whole state is
        // replaced, so all three carry the same values.
        addDisposable(
            challengesManager.observeChallenge(challengeId)
                .observeOn(scheduler)
                .doOnNext { data -> progressLiveData.publish(data.milestone) }
                .doOnNext { data -> ratingLiveData.publish(data.rating) }
                .subscribeNow { data -> challengeStateLiveData.publish(data) }
        )

        // This stream is never subscribed on its own; its side effects run only through the
        // combined subscription below.
        val libraryItemUpdates = challengesManager.observeLibraryItem(challengeId)
            .observeOn(scheduler)
            .doOnNext { item -> libraryItemLiveData.publish(item) }
            .doOnNext { item ->
                challengeStateLiveData.value?.let { state ->
                    challengeStateLiveData.publish(state.copy(challenge = item.book))
                }
            }
        // Same pattern as the library item stream, but only the milestone field of the current
        // state is replaced.
        val progressUpdates = challengesManager.observeProgress(challengeId)
            .observeOn(scheduler)
            .doOnNext { progress -> progressLiveData.publish(progress) }
            .doOnNext { progress ->
                challengeStateLiveData.value?.let { state ->
                    challengeStateLiveData.publish(state.copy(milestone = progress))
                }
            }

        // Each pair rebuilds the state from scratch, taking the rating from ratingLiveData, or a
        // default ChallengeRating if none has arrived.
        addDisposable(
            EventStream.combine(libraryItemUpdates, progressUpdates) { item, progress -> item to progress }
                .observeOn(scheduler)
                .subscribeNow { (item, progress) ->
                    challengeStateLiveData.publish(
                        ChallengeState(item.book, progress, ratingLiveData.value ?: ChallengeRating())
                    )
                }
        )
    }

    /**
     * Points are null when no rating has been published yet.
     */
    fun openBook() {
        libraryItemLiveData.value?.let { item ->
            syncProgress()
            dispatchSafely(OpenBookAction(item.book, challengeId, ratingLiveData.value?.points), lazyErrorConsumer)
        }
    }

    fun resumeBook() {
        libraryItemLiveData.value?.let { item ->
            syncProgress()
            dispatchSafely(ResumeBookAction(item.book, challengeId, ratingLiveData.value?.points), lazyErrorConsumer)
        }
    }

    /**
     * Returns null when there is no item or the item has no progress, and Unit otherwise, because
     * the if has no else branch.
     */
    fun syncProgress(): Unit? = libraryItemLiveData.value?.progress?.let { progress ->
        val book = libraryItemLiveData.value?.book
        if (book != null) {
            val inProgress = QueryValue(State.IN_PROGRESS)
            val fromStart = QueryValue(0)
            val notHidden = QueryValue(3, false)
            // The challenge id, the in-progress state and notHidden are sent in both branches;
            // only the start position varies.
            val params = listOf<QueryParam>(QueryValue(challengeId), inProgress, notHidden).toTypedArray()

            // A book that is not in progress yet is also reset to the start
            val updateBookCompletable = when (progress.state != State.IN_PROGRESS) {
                true -> libraryManager.updateBook(
                    libraryItemLiveData.value?.book!!.id,
                    *params,
                    fromStart
                )
                else -> libraryManager.updateBook(
                    libraryItemLiveData.value?.book!!.id,
                    *params
                )
            }
            // Example: a book in state NON that is not hidden is added first; a hidden NON book
            // skips the add but is still updated with fromStart.
            val addBookCompletable = when (progress.state == State.NON && !progress.hidden) {
                true -> libraryManager.addBook(book)
                else -> EmptyCompletable
            }
            // andThen starts the update only after the add completes.
            addBookCompletable.andThen(updateBookCompletable).subscribeCompletable()
        }
    }
}
