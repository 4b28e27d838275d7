/*
 * Resolves the current user into a Result and runs one sync before returning. When the stored user
 * is not a valid FlagHolder2, loadCached picks a fallback from forceRefresh and a remote
 * FlagHolder4 flag. reportStatus tries a restore and reports its outcome to analytics.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class ResultFetcher(
    private val dataSource: AuthDataSource,
    private val flowSource: SyncSource,
    private val analytics: Dispatcher2,
    private val componentRegistry: RemoteConfigSource
) : UserResultSource {
    override suspend fun fetchAndEmit(forceRefresh: Boolean): Result<ValueWrapper> {
        return try {
            var item: ValueWrapper? = dataSource.getCurrentUser()

            if (!(item is FlagHolder2 && item.isValid())) {
                item = loadCached(forceRefresh)
            }

            flowSource.syncOnce()
            // If no FlagHolder2 is obtained, check throws IllegalStateException, and the catch
            // below turns it into a failed Result, like any other error.
            check(item is FlagHolder2)
            Result.success(item)
        } catch (e: Throwable) {
            CoroutineHelper.ensureActive(coroutineContext)
            Result.failure(e)
        }
    }

    @Throws(AuthFailedException::class, AuthUnavailableException::class)
    private suspend fun loadCached(forceRefresh: Boolean): ValueWrapper? {
        if (!forceRefresh) {
            return dataSource.sendEmailVerification()
        }

        val config = (componentRegistry as RemoteConfigRepository).getConfig(FlagHolder4::class) as FlagHolder4
        if (!config.enabled) {
            return dataSource.sendEmailVerification()
        }

        // Only a forced refresh with the flag on reaches the restore path. A null restore result
        // still falls back to sendEmailVerification.
        val cached = reportStatus()
        return cached ?: dataSource.sendEmailVerification()
    }

    private suspend fun reportStatus(): ValueWrapper? {
        val result = dataSource.sendVerificationEmail()
        var res: ValueWrapper? = null

        if (result is RestoreFound) {
            try {
                res = dataSource.sendPasswordReset(result.token())
            } catch (e: Throwable) {
                // A failing sendPasswordReset leaves res null, which the status below records as
                // REJECTED instead of propagating the error.
                CoroutineHelper.ensureActive(coroutineContext)
            }
        }

        val status = when {
            result is RestoreFound -> {
                if (res != null) RestoreStatus.RESTORED else RestoreStatus.REJECTED
            }
            result == RestoreNotFound -> RestoreStatus.NOT_FOUND
            result == RestoreConflict -> RestoreStatus.CONFLICT
            result == RestoreError -> RestoreStatus.ERROR
            result == RestoreUnavailable -> RestoreStatus.UNAVAILABLE
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }

        analytics.dispatch(AnalyticsEvent(status))
        return res
    }
}
