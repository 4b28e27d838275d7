/*
 * Suspend callback that runs one of the source's use cases: a zero flag runs the mutation use
 * case, and any other value runs the sync one.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class UseCaseTaskHandler(
    private val source: FirebaseSignInSource,
    private val isSyncVersion: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (isSyncVersion == 0.toByte()) {
            (source.mutationUseCase as MutationUseCase).execute()
        } else {
            (source.syncUseCase as SyncUseCase).execute()
        }
    }
}
