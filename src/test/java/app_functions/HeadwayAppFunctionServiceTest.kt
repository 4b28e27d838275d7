/*
 * Drives the app-function service the way the system would. The service class is found from the
 * manifest, books are put in the library through the container, and each call builds an execution
 * request and waits on a future that the service's outcome receiver completes. Results are read
 * back from the response's return-value documents through the generated BookResult factory.
 * Failures are read from the AppFunctionException carried by the failed future.
 */
package app_functions

import android.app.appfunctions.AppFunctionException
import android.app.appfunctions.AppFunctionService
import android.app.appfunctions.ExecuteAppFunctionRequest
import android.app.appfunctions.ExecuteAppFunctionResponse
import android.app.appsearch.GenericDocument
import android.content.Intent
import android.content.pm.SigningInfo
import android.os.Bundle
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import app_functions.functions.common.BookResult
import app_functions.functions.common.`$BookResultFactory`
import com.google.gson.Gson
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import project.entity.book.Book
import project.entity.book.State
import unnamed.AppFunctionData
import unnamed.LibraryManager
import unnamed.ProgressUpdate

@RunWith(RobolectricTestRunner::class)
class HeadwayAppFunctionServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Taken from the application's container, so the books put here are the ones the service
     * answers with.
     */
    private val library = KoinJavaComponent.get<LibraryManager>(LibraryManager::class.java)

    // The service that the system binds for app functions, made as Android makes it from the
    // manifest's declaration.
    private val service: AppFunctionService = run {
        // Only services of this package that answer the app-function interface are found, and
        // single() fails the setup unless exactly one is declared.
        val declared = app.packageManager.queryIntentServices(Intent(AppFunctionService.SERVICE_INTERFACE).setPackage(app.packageName), 0)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(declared.single().serviceInfo.name) as Class<AppFunctionService>
        // create() runs the service's onCreate, as Android does before it binds a service.
        Robolectric.buildService(type).create().get()
    }

    /**
     * Parsed from JSON with one enabled English localization, which holds the title and author
     * that the results are expected to carry.
     */
    private fun book(id: String, title: String, author: String): Book = Gson().fromJson(
        """{"id":"$id","supportedLanguages":["en"],"localization":{"en":
           {"isEnabled":true,"hasSummary":true,"hasRecords":true,"title":"$title","author":"$author"}}}""",
        Book::class.java,
    )

    /**
     * Both steps block until done, so the book and its state are stored before any function is
     * called.
     */
    private fun put(book: Book, state: State) {
        library.addToLibrary(book).blockingAwait()
        library.updateProgress(book.id, ProgressUpdate.NewState(state)).blockingAwait()
    }

    /**
     * The service answers through a callback, and this future turns it into a value or an
     * exception that the test can wait on. The function id is the class name, a hash and the
     * method name.
     */
    private fun call(function: String, parameters: GenericDocument): CompletableFuture<ExecuteAppFunctionResponse> {
        val outcome = CompletableFuture<ExecuteAppFunctionResponse>()
        val request = ExecuteAppFunctionRequest(app.packageName, "app_functions.HeadwayAppFunctions#$function", Bundle.EMPTY, parameters)
        // The caller is an arbitrary package with blank signing info, and the tests expect the
        // service to run the call anyway.
        service.onExecuteFunction(request, "com.example.assistant", SigningInfo(), CancellationSignal(),
            object : OutcomeReceiver<ExecuteAppFunctionResponse, AppFunctionException> {
                override fun onResult(result: ExecuteAppFunctionResponse) { outcome.complete(result) }
                override fun onError(error: AppFunctionException) { outcome.completeExceptionally(error) }
            })
        return outcome
    }

    /**
     * Builds a document with empty namespace, id and schema type that holds only the given string
     * properties; no pairs gives a call without parameters.
     */
    private fun parameters(vararg strings: Pair<String, String>): GenericDocument =
        GenericDocument.Builder<GenericDocument.Builder<*>>("", "", "").apply {
            strings.forEach { (key, value) -> setPropertyString(key, value) }
        }.build()

    /**
     * A response without the return-value property reads as an empty list, and each document is
     * converted by the generated factory.
     */
    private fun books(response: ExecuteAppFunctionResponse): List<BookResult?> =
        response.resultDocument.getPropertyDocumentArray(ExecuteAppFunctionResponse.PROPERTY_RETURN_VALUE).orEmpty()
            .map { `$BookResultFactory`().fromAppFunctionData(AppFunctionData(it, null)) }

    /**
     * The future fails with an ExecutionException that wraps the receiver's AppFunctionException,
     * hence the cause. A call that succeeded makes the !! throw and fails the test.
     */
    private fun errorCode(outcome: CompletableFuture<*>): Int =
        (runCatching { outcome.get(5, TimeUnit.SECONDS) }.exceptionOrNull()!!.cause as AppFunctionException).errorCode

    // A search finds the library's books by title or author, and continuing reading gives the
    // book in progress, both as BookResults.
    @Test
    fun answersSearchAndContinueReadingFromTheLibrary() {
        put(book("atomic-habits", "Atomic Habits", "James Clear"), State.IN_PROGRESS)
        put(book("deep-work", "Deep Work", "Cal Newport"), State.TO_READ)
        put(book("habit-power", "The Power of Habit", "Charles Duhigg"), State.FINISHED)

        // The query in lower case matches "Atomic Habits" and "The Power of Habit", one in
        // progress and one finished, and misses the book still to read.
        val found = call("searchBooks", parameters("query" to "habit")).get(5, TimeUnit.SECONDS)
        val current = call("continueReading", parameters()).get(5, TimeUnit.SECONDS)

        assertEquals(
            setOf(BookResult("atomic-habits", "Atomic Habits", "James Clear"), BookResult("habit-power", "The Power of Habit", "Charles Duhigg")),
            books(found).toSet(),
        )
        // Only the in-progress book is continued, as a one-element list.
        assertEquals(listOf(BookResult("atomic-habits", "Atomic Habits", "James Clear")), books(current))
    }

    // With no book in progress there is no book to continue: the response holds no value.
    @Test
    fun continueReadingWithNothingInProgressReturnsNoBook() {
        put(book("deep-work", "Deep Work", "Cal Newport"), State.TO_READ)

        val response = call("continueReading", parameters()).get(5, TimeUnit.SECONDS)

        // Not even an empty array comes back: the return-value property is absent.
        assertNull(response.resultDocument.getPropertyDocumentArray(ExecuteAppFunctionResponse.PROPERTY_RETURN_VALUE))
    }

    // An id the inventory does not list is a function not found; a search without its query is
    // an invalid argument.
    @Test
    fun failsForUnknownFunctionsAndMissingParameters() {
        // deleteBook is not among the listed functions, so the call fails as not found even though
        // it has a parameter.
        assertEquals(AppFunctionException.ERROR_FUNCTION_NOT_FOUND, errorCode(call("deleteBook", parameters("bookId" to "atomic-habits"))))
        assertEquals(AppFunctionException.ERROR_INVALID_ARGUMENT, errorCode(call("searchBooks", parameters())))
    }
}
