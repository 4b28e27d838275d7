package com.miretra.books.presentation.screens.book.intro_challenge

import com.miretra.books.analytics.events.HeadwayContext
import com.miretra.books.entity.book.Book
import com.miretra.books.entity.book.BookProgress
import com.miretra.books.entity.book.Progress
import com.miretra.books.entity.book.State
import com.miretra.books.presentation.BaseViewModel
import unnamed.Analytics
import unnamed.ChallengesManager
import unnamed.ContentManager
import unnamed.IntroChallengeManager
import unnamed.IntroChallengeOpenEvent
import unnamed.LibraryManager
import unnamed.ProgressChange
import unnamed.Scheduler
import unnamed.StateLiveData
import unnamed.SuggestedBook
import unnamed.subscribeFlowable
import unnamed.subscribeGet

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
     * Only the first suggested book is used. This is null until the book list has been set.
     */
    val selectedBook: Book? get() = booksState.value?.first()?.book

    init {
        disposeOnClear(introChallengeManager.suggestions()
            .n { suggestions ->
                contentManager.books(suggestions.map { it.bookId })
                    .l { books ->
                        books.map { book ->
                            SuggestedBook(suggestions.first { it.bookId == book.id }, book)
                        }
                    }
            }
            .q(scheduler)
            .doOnNext { booksState.set(it) }
            .map { it.first() }
            .f()
            .doOnNext { progressState.set(BookProgress(bookId = it.book.id)) }
            .l { libraryManager.progress(it.book) }
            .subscribeFlowable {
                progressState.set(it)
            })

        disposeOnClear(introChallengeManager.challenge().q(scheduler).subscribeFlowable {
            challengeIdState.set(it.id)
        })
    }

    override fun trackScreenOpened() {
        analytics.log(IntroChallengeOpenEvent(eventContext, 1))
    }

    fun startOrUpdateProgress(i: Int = -1) {
        val progress = progressState.value ?: return
        val book = selectedBook ?: return

        // A book not yet tracked and not hidden is added to the library before its progress is
        // updated.
        if (progress.state == State.NON && !progress.hidden)
            libraryManager.addBook(book).subscribeGet()

        val inProgress = ProgressChange.Status(State.IN_PROGRESS)
        // A negative i (the default -1) means position 0.
        val page = ProgressChange.Position(if (i >= 0) i else 0)
        val hide = ProgressChange.Hidden(false)
        val challengeId = challengeIdState.value?.let { ProgressChange.ChallengeId(it) }

        // The challenge id is included only once it has arrived, because listOfNotNull drops it
        // while it is null.
        val status = listOfNotNull(challengeId, inProgress, hide).toTypedArray()
        (if (i > 0 || progress.state != State.IN_PROGRESS) {
            libraryManager.updateProgress(book.id, *status, page)
        } else {
            libraryManager.updateProgress(book.id, *status, hide)
        }).subscribeGet()
    }
}
