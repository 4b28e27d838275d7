/*
 * Suspends the caller for the given milliseconds, then returns.
 */
package unnamed

class DelayedLongSuspend {
    suspend operator fun invoke(delayMillis: Long) {
        CommonUtils.delay(delayMillis)
    }
}
