/*
 * View model for a growth challenge preview. On creation it sets a preference flag and loads the
 * challenge's items. The first item is kept in libraryItem and re-emitted through actionEvents.
 * Both buttons write the book's state to the library, mark the challenge started and forward a
 * start or continue event.
 */
package feature.challenge.growth_challenge.preview

import io.reactivex.rxjava3.core.Completable
import project.analytics.events.HeadwayContext
import project.entity.book.LibraryItem
import project.entity.book.State
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.ChallengesManager
import unnamed.ContinuePreviewEvent
import unnamed.GrowthChallengeManager
import unnamed.LibraryRepository
import unnamed.LiveState
import unnamed.QueryParam
import unnamed.StartPreviewEvent
import unnamed.UserPropertiesStore
import unnamed.Scheduler
import unnamed.ScreenEvent
import unnamed.forward
import unnamed.subscribeOnNext
import unnamed.subscribeQuietly

class GrowthChallengePreviewViewModel(
    val challengeId: String,
    val growthChallengeManager: GrowthChallengeManager,
    val challengesManager: ChallengesManager,
    val libraryManager: LibraryRepository,
    val analytics: Analytics,
    userPropertiesStore: UserPropertiesStore,
    scheduler: Scheduler
) : BaseViewModel(HeadwayContext.INTRO_CHALLENGE) {

    val libraryItem = LiveState<LibraryItem>()

    val actionEvents = LiveState<LibraryItem>()

    init {
        // The flag is written on every construction, whether or not the items load.
        userPropertiesStore.prefs.putBoolean("growth_challenge_preview", true)

        // Empty lists are dropped. libraryItem is set before actionEvents, so an observer of
        // actionEvents can already read the item.
        trackJob(
            challengesManager.getItem(challengeId)
                .filter { it.isNotEmpty() }
                .map { it.first() }
                .observeOn(scheduler)
                .doOnNext { libraryItem.value = it }
                .subscribeOnNext { actionEvents.value = it }
        )
    }

    fun onStartClicked() {
        // Runs before the null checks with its own guards, so library writes can happen even when
        // no event is forwarded.
        updateBookState()
        val item = libraryItem.value ?: return
        val book = item.book ?: return
        challengesManager.setStarted(challengeId)
        forward(StartPreviewEvent(book, challengeId), headwayContext)
    }

    fun onContinueClicked() {
        updateBookState()
        val item = libraryItem.value ?: return
        val book = item.book ?: return
        challengesManager.setStarted(challengeId)
        forward(ContinuePreviewEvent(book, challengeId), headwayContext)
    }

    private fun updateBookState() {
        // Returns silently when there is no item, no progress or no book.
        val progress = libraryItem.value?.progress ?: return
        val book = libraryItem.value?.book ?: return

        // Added first, so the progress update below works on a book already in the library.
        val bookAdded = if (progress.state == State.NON && !progress.hidden)
            libraryManager.addBook(book) else Completable.complete()

        val restartFilter = QueryParam(0)
        val hiddenFilter = QueryParam(3, false)
        val query = listOf<QueryParam>(
            QueryParam(challengeId),
            QueryParam(State.IN_PROGRESS),
            hiddenFilter
        ).toTypedArray()

        // A book not in progress gets the restart filter, so a NON book that is not hidden is
        // added and then restarted. An IN_PROGRESS book is only updated.
        val progressUpdate = when (progress.state != State.IN_PROGRESS) {
            true -> libraryManager.update(book.id, *query, restartFilter)
            false -> libraryManager.update(book.id, *query, hiddenFilter)
        }
        bookAdded.andThen(progressUpdate).subscribeQuietly()
    }

    override fun onCleared() {
        // Tracks a screen event for this context when the view model is cleared.
        analytics.track(ScreenEvent(headwayContext, 4))
    }
}
