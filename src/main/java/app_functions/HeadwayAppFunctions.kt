package app_functions

import android.app.PendingIntent
import android.app.appfunctions.AppFunctionException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app_functions.functions.common.BookResult
import com.brarora.analytics.AnalyticsDispatcher
import kotlinx.coroutines.rx3.awaitFirst
import project.entity.book.Book
import project.entity.book.State
import unnamed.AccessManager
import unnamed.AppFunctionFailure
import unnamed.ContentManager
import unnamed.EventSpec
import unnamed.LibraryManager

/**
 * The app functions that the system may call for the user (ids "app_functions.HeadwayAppFunctions#"
 * and the method name), answered from the books on the device: the catalog and the user's library.
 * Functions that open the app return a PendingIntent of its deep link.
 */
class HeadwayAppFunctions(
    private val books: ContentManager,
    private val library: LibraryManager,
    private val analytics: AnalyticsDispatcher,
    private val access: AccessManager,
    private val context: Context,
) {
    /** The library's books whose title or author holds [query], at most [limit] (10 when not positive). */
    suspend fun searchBooks(query: String, limit: Int?): List<BookResult> {
        analytics.track(FunctionCallEvent("searchBooks"))
        return library.getBooks().awaitFirst()
            .filter { it.title().contains(query, ignoreCase = true) || it.author().contains(query, ignoreCase = true) }
            .take(limit?.takeIf { it > 0 } ?: 10)
            .map(::result)
    }

    suspend fun openBook(bookId: String): PendingIntent = link("book", bookId, "openBook")

    suspend fun readBook(bookId: String): PendingIntent = link("read", bookId, "readBook")

    suspend fun listenToBook(bookId: String): PendingIntent = link("listen", bookId, "listenToBook")

    /** The book the user read last and has not finished; null when none is in progress. */
    suspend fun continueReading(): BookResult? {
        analytics.track(FunctionCallEvent("continueReading"))
        return library.library().awaitFirst()
            .filter { it.progress.state == State.IN_PROGRESS }
            .maxByOrNull { it.progress.updated }
            ?.let { result(it.book) }
    }

    /** The books the user saved to read later, newest first, at most [count] (5 when not positive). */
    suspend fun getRecommendations(count: Int?): List<BookResult> {
        analytics.track(FunctionCallEvent("getRecommendations"))
        return recommended().take(count?.takeIf { it > 0 } ?: 5).map(::result)
    }

    /** Opens the player on the first recommended book. */
    suspend fun playRecommendations(): PendingIntent {
        val first = recommended().firstOrNull()
            ?: throw AppFunctionFailure("No recommendations are available yet.", AppFunctionException.ERROR_APP_UNKNOWN_ERROR)
        return link("listen", first.id, "playRecommendations")
    }

    /** Opens the trial offer; a user with full access needs none. */
    suspend fun openSubscriptionOffer(): PendingIntent {
        if (access.hasAccess()) {
            throw AppFunctionFailure("You already have full access; no subscription is needed.", AppFunctionException.ERROR_APP_UNKNOWN_ERROR)
        }
        analytics.track(FunctionCallEvent("appfunction"))
        return pendingIntent("pagewise://inAppTrial")
    }

    private suspend fun recommended(): List<Book> =
        library.library().awaitFirst().filter { it.progress.state == State.TO_READ }.map { it.book }

    /**
     * The deep link of [path] for the book; a book that is neither free nor covered by the user's
     * access opens the trial offer instead.
     */
    private suspend fun link(path: String, bookId: String, function: String): PendingIntent {
        val book = books.books(listOf(bookId)).awaitFirst().firstOrNull()
            ?: library.getBooks().awaitFirst().firstOrNull { it.id == bookId }
            ?: throw AppFunctionFailure("No book found for id \"$bookId\".", AppFunctionException.ERROR_INVALID_ARGUMENT)
        analytics.track(FunctionCallEvent(function))
        return pendingIntent(if (book.isFree || access.hasAccess()) "pagewise://$path/${book.id}" else "pagewise://inAppTrial")
    }

    private fun pendingIntent(link: String): PendingIntent = PendingIntent.getActivity(
        context,
        0,
        Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.packageName),
        PendingIntent.FLAG_IMMUTABLE,
    )

    private fun result(book: Book) = BookResult(book.id, book.title(), book.author())

    private class FunctionCallEvent(private val name: String) : EventSpec {
        override fun getName(): String = name

        override fun getProperties(): Map<String, Any> = emptyMap()
    }

    companion object {
        private const val PREFIX = "app_functions.HeadwayAppFunctions#"

        /** Runs the function [functionId] with its [parameters] by name. */
        suspend fun invoke(functions: HeadwayAppFunctions, functionId: String, parameters: Map<String, Any?>): Any? =
            when (functionId.removePrefix(PREFIX)) {
                "searchBooks" -> functions.searchBooks(parameters["query"] as String, parameters["limit"] as Int?)
                "openBook" -> functions.openBook(parameters["bookId"] as String)
                "readBook" -> functions.readBook(parameters["bookId"] as String)
                "listenToBook" -> functions.listenToBook(parameters["bookId"] as String)
                "continueReading" -> functions.continueReading()
                "getRecommendations" -> functions.getRecommendations(parameters["count"] as Int?)
                "playRecommendations" -> functions.playRecommendations()
                "openSubscriptionOffer" -> functions.openSubscriptionOffer()
                else -> throw AppFunctionFailure("$functionId is not available", AppFunctionException.ERROR_FUNCTION_NOT_FOUND)
            }
    }
}
