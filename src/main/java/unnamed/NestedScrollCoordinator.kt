/*
 * Routes fling velocities to a parent or a child and resolves a coroutine scope through a
 * replaceable provider.
 */
package unnamed

class NestedScrollCoordinator {

    var parent: hx8? = null
    var child: hx8? = null
    var scopeProvider: () -> CoroutineScope2? = ScopeFactory(this, 1)
    var scope: CoroutineScope2? = null

    val coroutineScope: CoroutineScope2?
        get() {
            val resolvedScope = scopeProvider()
            if (resolvedScope != null) return resolvedScope
            // When the provider yields null, Logger2.fail is called and the getter returns null.
            Logger2.fail("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
            return null
        }

    /**
     * Uses the parent's c1() when it is non-null, else the child. With neither, the result is
     * PackedVelocity(0L).
     */
    suspend fun postFling(available: Long, reason: Long): PackedVelocity {
        if (parent?.c1() == null) {
            return child?.H0(available, reason) ?: PackedVelocity(0L)
        }
        return parent?.c1()?.H0(available, reason) ?: PackedVelocity(0L)
    }

    suspend fun preFling(consumed: Long): PackedVelocity {
        // Only the parent is consulted here, with no fallback to the child.
        val preFlingResult = parent?.c1()?.H(consumed) ?: PackedVelocity(0L)
        return preFlingResult
    }
}
