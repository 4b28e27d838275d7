/*
 * Runs a suspending block and returns its result; the checked variant first requires a
 * TransactionElement in the coroutine context.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun <T> she.runTransactionBlock(block: suspend () -> T):
        T = block()

internal suspend fun <T> CoroutineScope.runTransactionBlockChecked(block: suspend () -> T): T {
    // When the element is absent, this throws IllegalStateException with the message below before
    // the block runs.
    checkNotNull(coroutineContext[TransactionElement]) {
        "Expected a TransactionElement in the CoroutineContext but none was found."
    }
    return block()
}
