/*
 * Runs one load through TaskRunner while holding the lock, releasing it even if the run throws.
 */
package unnamed

internal class GuardedCallRunner(
    val service: FetchSource,
    val repository: ResolveContext,
    val lock: SuspendLock,
    val callback: Values,
) : ResultLoader {
    override suspend fun load(): LoadResult {
        lock.acquire()
        try {
            val provider = ValueProvider(this, 14)
            return (TaskRunner.run(provider) as LoadResult)
        } finally {
            lock.release()
        }
    }
}
