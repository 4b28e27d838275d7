/*
 * Loads and holds the intro challenge screen's state: journey items, the journey's books, the
 * first book's progress and the challenge id. Each field is filled from a manager stream started
 * in init. The first stream runs from the journey to book ids, then books, then the first book and
 * then its library progress. updateProgress writes the first book's state back to the library, and
 * onResume reports a screen view.
 */
package com.miretra.books.presentation.screens.book.intro_challenge_new

import com.miretra.books.analytics.events.HeadwayContext
import com.miretra.books.entity.book.Book
import com.miretra.books.entity.book.BookProgress
import com.miretra.books.entity.book.Progress
import com.miretra.books.entity.book.State
import com.miretra.books.entity.system.JourneyData
import com.miretra.books.presentation.BaseViewModel
import io.reactivex.rxjava3.core.Scheduler
import unnamed.AccessManager
import unnamed.Analytics
import unnamed.ChallengesManager
import unnamed.CmdUpdate
import unnamed.ContentManager
import unnamed.IntroChallengeManager
import unnamed.LibraryManager
import unnamed.ScreenViewEvent
import unnamed.StateLiveData
import unnamed.subscribeNext
import unnamed.subscribeSilently

class IntroChallengeNewViewModel(
    val challengesManager: ChallengesManager,
    val libraryManager: LibraryManager,
    val accessManager: AccessManager,
    val analytics: Analytics,
    introChallengeManager: IntroChallengeManager,
    contentManager: ContentManager,
    scheduler: Scheduler
) :
    BaseViewModel(HeadwayContext.INTRO_CHALLENGE) {

    val books = StateLiveData<List<Book>>()

    val journeys = StateLiveData<List<JourneyData.Item>>()
    val progress = StateLiveData<Progress>()
    val challengeId = StateLiveData<String>()

    /**
     * This is null while books is unset or the list is empty, and updateProgress then does
     * nothing.
     */
    val currentBook: Book? get() = books.value?.firstOrNull()

    /**
     * distinctUntilChanged skips reloading when the journey repeats the same book ids. Each
     * switchMap drops the previous inner stream, so only the newest book list and book are
     * tracked. Progress first holds a BookProgress carrying only the book id, until the library
     * stream emits the stored one.
     */
    init {
        +introChallengeManager.journey()
            .doOnNext { update(journeys, it.items) }
            .map { it.bookIds }
            .distinctUntilChanged()
            .switchMap { contentManager.books(it) }
            .observeOn(scheduler)
            .doOnNext { update(books, it) }
            .map { it.first() }
            .doOnNext { update(progress, BookProgress(bookId = it.id)) }
            .switchMap { libraryManager.progress(it) }
            .subscribeNext {
                update(progress, it)
            }

        +introChallengeManager.challenge()
            .observeOn(scheduler)
            .subscribeNext {
                // Only the id of each emitted challenge is kept.
                update(challengeId, it.id)
            }
    }

    /**
     * The default of -1 means no position is given, and any negative value is written as 0.
     * Nothing happens unless both progress and currentBook are set.
     */
    fun updateProgress(progress: Int = -1) {
        this.progress.value?.let { oldProgress ->
            currentBook?.let { book ->
                // A book that is not in the library yet and not hidden is added first
                if (oldProgress.state == State.NON && !oldProgress.hidden) {
                    // The add result is not awaited, and its errors are silenced.
                    libraryManager.add(book).subscribeSilently()
                }

                val stateCmd = CmdUpdate.State(State.IN_PROGRESS)
                val progressCmd = CmdUpdate.Progress(if (progress < 0) 0 else progress)
                val hiddenCmd = CmdUpdate.Hidden(false)

                // The progress is written only when one is given or the book is not in progress yet
                when (progress > 0 || oldProgress.state != State.IN_PROGRESS) {
                    // For example, progress -1 on an IN_PROGRESS book sends only the state and
                    // hidden commands and keeps the stored position. Progress 5 writes 5, and -1
                    // on a NON book writes 0.
                    true -> libraryManager.update(book.id, stateCmd, hiddenCmd, progressCmd)
                    false -> libraryManager.update(book.id, stateCmd, hiddenCmd)
                }.subscribeSilently()
            }
        }
    }

    override fun onResume() {
        // Each resume reports one screen view tagged with this screen's context.
        analytics.track(ScreenViewEvent(headwayContext, 1))
    }

}
