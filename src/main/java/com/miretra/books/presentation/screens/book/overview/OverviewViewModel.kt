/*
 * Holds the book overview screen's state and runs its actions. Categories, book, summary,
 * progress, screen and offline state are exposed as holders, and one-off items go through events.
 * Library, download and reading actions go through the managers, and each subscription is returned
 * through addDisposable or subscribeCompletable. downloadBook and startReading read book.value
 * with !!, so they throw unless a book has been set first.
 */
package com.miretra.books.presentation.screens.book.overview

import com.miretra.books.analytics.events.HeadwayContext
import com.miretra.books.entity.book.Book
import com.miretra.books.entity.book.Progress
import com.miretra.books.entity.book.State
import com.miretra.books.entity.book.summary.SummaryText
import com.miretra.books.entity.content.CategoryWithBooks
import com.miretra.books.entity.system.OfflineState
import com.miretra.books.presentation.BaseViewModel
import unnamed.AccessManager
import unnamed.Analytics
import unnamed.BillingManager
import unnamed.BookAddedAction
import unnamed.BookDownloadedAction
import unnamed.ConfigService
import unnamed.ContentManager
import unnamed.LibraryManager
import unnamed.LibraryUpdatedAction
import unnamed.OfflineDataManager
import unnamed.RateAppStore
import unnamed.Update
import unnamed.UserManager
import unnamed.ch5
import unnamed.dh5
import unnamed.kn6
import unnamed.ms6
import unnamed.subscribeCompletable
import unnamed.subscribeSingle
import unnamed.tn6

class OverviewViewModel(
    private val contentManager: ContentManager,
    private val libraryManager: LibraryManager,
    private val rateAppStore: RateAppStore,
    private val accessManager: AccessManager,
    private val configService: ConfigService,
    private val offlineDataManager: OfflineDataManager,
    private val analytics: Analytics,
    private val billingManager: BillingManager,
    private val userManager: UserManager,
    private val scheduler: kn6
) : BaseViewModel(
    HeadwayContext.OVERVIEW
) {

    val categoriesWithBooks = dh5<List<CategoryWithBooks>>()
    val book = dh5<Book>()
    val summary = dh5<SummaryText>()
    val progress = dh5<Progress>()
    val screenState = dh5<ScreenState>()
    val offlineState = dh5<OfflineState>()
    val events = ch5<Any>()

    /**
     * Returns the result of addDisposable for the combined subscription.
     */
    fun addToLibrary(book: Book): Boolean {
        val setProgressIfEmpty = libraryManager
            .addBook(book)
            .h(scheduler)
            .g(BookAddedAction(this, book))
            .g(LibraryUpdatedAction(this))

        val sync = contentManager.observeBook(book.id)
            .g()

        // Runs the library update first, then takes the first emitted book
        return addDisposable(ms6(sync, setProgressIfEmpty).subscribeSingle())
    }

    /**
     * Downloads the current book for offline use.
     */
    fun downloadBook(): Boolean {
        val download = offlineDataManager
            .download(book.value!!)
            .h(scheduler)
            .g(BookDownloadedAction(this))

        return addDisposable(download.subscribeCompletable())
    }

    /**
     * Returns null when no progress is set, otherwise the subscription of the chosen
     * updateProgress call.
     */
    fun startReading(chapterNumber: Int): tn6? = progress
        .value
        ?.let { progress ->
            if (progress.state == State.NON && !progress.hidden) {
                libraryManager
                    .addBook(book.value!!)
                    .subscribeCompletable()
            }

            val state = Update.State(State.IN_PROGRESS)

            // Negative chapter numbers are clamped to 0.
            val chapter = Update.Chapter(chapterNumber.coerceAtLeast(0))

            // Set hidden to false
            val hidden = Update.Hidden(false)

            // Opening chapter 0 of a book already in progress keeps the saved chapter, while a new
            // book gets chapter 0 stored.
            if (chapterNumber <= 0 && progress.state == State.IN_PROGRESS) {
                libraryManager.updateProgress(book.value!!.id, state, hidden)
                    .subscribeCompletable()
            } else {
                libraryManager.updateProgress(book.value!!.id, state, hidden, chapter)
                    .subscribeCompletable()
            }
        }

    /**
     * Defaults assume the book has a summary and is not yet in the library.
     */
    data class ScreenState(val hasSummary: Boolean = true, val inLibrary: Boolean = false)
}
