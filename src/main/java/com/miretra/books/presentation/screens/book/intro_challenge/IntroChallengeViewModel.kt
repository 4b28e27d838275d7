/*
 * Drives the intro challenge screen by loading the suggested books and tracking library progress
 * for the first one, which becomes the selected book. The challenge id is kept alongside, and both
 * progress updates and the opened reader carry it. Opening a book sends a locked book to the
 * in-app paywall. Otherwise the book's progress is started and the summary reader opens in text or
 * audio.
 */
package com.miretra.books.presentation.screens.book.intro_challenge

import project.analytics.events.HeadwayContext
import project.entity.book.Book
import project.entity.book.BookProgress
import project.entity.book.Format
import project.entity.book.Progress
import project.entity.book.State
import project.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.ChallengesManager
import unnamed.ContentManager
import unnamed.IntroChallengeManager
import unnamed.IntroChallengeOpenEvent
import unnamed.PaymentScreens
import unnamed.isLocked
import unnamed.LibraryManager
import unnamed.ProgressUpdate
import unnamed.navigate
import unnamed.suggestions
import unnamed.summaryReaderScreen
import unnamed.Scheduler
import unnamed.StateLiveData
import unnamed.SuggestedBook
import unnamed.subscribeFlowable
import unnamed.safeSubscribe as subscribeGet

class IntroChallengeViewModel(
    val challengesManager: ChallengesManager,
    val contentManager: ContentManager,
    val libraryManager: LibraryManager,
    val analytics: Analytics,
    introChallengeManager: IntroChallengeManager,
    scheduler: Scheduler
) : BaseViewModel(HeadwayContext.INTRO_CHALLENGE) {

    val booksState = StateLiveData<List<SuggestedBook>>()
    val progressState = StateLiveData<Progress>()
    val challengeIdState = StateLiveData<String>()

    /**
     * Only the first suggestion counts as selected, and this stays null until the suggestions list
     * has arrived.
     */
    val selectedBook: Book? get() = booksState.value?.first()?.book

    init {
        // Each loaded book is paired with the suggestion whose bookId matches its id, and
        // switchMap drops an earlier book lookup when new suggestions arrive.
        addDisposable(introChallengeManager.suggestions()
            .switchMap { suggestions ->
                contentManager.books(suggestions.map { it.bookId })
                    .map { books ->
                        books.map { book ->
                            SuggestedBook(suggestions.first { it.bookId == book.id }, book)
                        }
                    }
            }
            .observeOn(scheduler)
            .doOnNext { booksState.set(it) }
            .map { it.first() }
            .distinctUntilChanged()
            .doOnNext { progressState.set(BookProgress(bookId = it.book.id)) }
            .switchMap { libraryManager.progress(it.book) }
            .subscribeFlowable {
                // progressState is first seeded with an empty BookProgress for the new first book,
                // then replaced by library progress. distinctUntilChanged keeps one progress
                // stream while the first book stays the same.
                progressState.set(it)
            })

        addDisposable(introChallengeManager.challenge().observeOn(scheduler).subscribeFlowable {
            challengeIdState.set(it.id)
        })
    }

    override fun onReset() {
        analytics.log(IntroChallengeOpenEvent(context, 1))
    }

    fun startOrUpdateProgress(i: Int = -1) {
        // Nothing happens until both progress and a selected book are known.
        val progress = progressState.value ?: return
        val book = selectedBook ?: return

        // Only a book with no state that is not hidden is added to the library.
        if (progress.state == State.NON && !progress.hidden)
            libraryManager.addBook(book).subscribeGet()

        val inProgress = ProgressUpdate.NewState(State.IN_PROGRESS)
        val page = ProgressUpdate.ProgressValue(if (i >= 0) i else 0)
        val hide = ProgressUpdate.Hidden(false)
        val challengeId = challengeIdState.value?.let { ProgressUpdate.ChallengeId(it) }

        // With the default i = -1 on a NON book, the page is reset to 0. On a book already
        // IN_PROGRESS, i = -1 or 0 sends no page, so only the state, hidden flag and challenge id
        // change.
        val status = listOfNotNull(challengeId, inProgress, hide).toTypedArray()
        (if (i > 0 || progress.state != State.IN_PROGRESS) {
            libraryManager.updateProgress(book.id, *status, page)
        } else {
            libraryManager.updateProgress(book.id, *status, hide)
        }).subscribeGet()
    }

    fun listenToBook() = openBook(Format.AUDIO)

    fun readTheBook() = openBook(Format.TEXT)

    /** The book suggested is started and opened in the reader, in [format]; a locked book opens the paywall. */
    private fun openBook(format: Format) {
        val book = selectedBook ?: return
        if (book.isLocked()) return navigate(this, PaymentScreens.inApp(), context)
        startOrUpdateProgress()
        navigate(this, summaryReaderScreen(book, format, challengeIdState.value), context)
    }
}
