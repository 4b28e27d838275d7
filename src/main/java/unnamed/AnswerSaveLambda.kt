/*
 * Saves one answer at a position through the repository's answer store, ignoring any failure but
 * rethrowing when the calling coroutine has been cancelled.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

suspend fun answerSaveLambda(scope: CoroutineScope, bookRepository: BookRepository, query: String, position: Int) {
    try {
        // If the store is not a DefaultAnswerStore, the cast throws, and the catch block swallows
        // that like any other failure.
        val answerStore = bookRepository.answerStore
        (answerStore as DefaultAnswerStore).saveAnswer(position, query)
    } catch (t: Throwable) {
        // failures are ignored unless the coroutine was cancelled
        coroutineContext.ensureActive()
    }
}
