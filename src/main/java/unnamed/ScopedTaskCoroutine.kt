/*
 * Runs action through context under the lock's mutex after registering a VersionedJob for the
 * caller's TaggedTask; whether action returns or throws, the lock's reference is cleared only if
 * it still points at that owner.
 */
package unnamed

import kotlinx.coroutines.sync.withLock

class ScopedTaskCoroutine(
    private val registry: Registry,
    private val lock: Task,
    private val context: MultiBodySuspendLambda,
    private val action: Block
) {

    suspend fun fetchData(scope: CoroutineScope3): Any? {
        val job = scope.coroutineContext[TaggedTask]!!

        val owner = VersionedJob(registry, job)

        lock.register(owner)

        return lock.mutex.withLock {
            try {
                context(action)
            } finally {
                lock.reference.compareAndSet(owner, null)
            }
        }
    }

}
