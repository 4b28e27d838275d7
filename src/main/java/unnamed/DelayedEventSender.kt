package unnamed

import kotlinx.coroutines.delay

class DelayedEventSender(delayMillis: Long, val host: BookStore) {
    /**
     * Narrowed to Short, so 40000 wraps to -25536; run waits on the full value.
     */
    val delayMillis: Short = delayMillis.toShort()

    private val fullDelayMillis: Long = delayMillis

    suspend fun run() {
        delay(fullDelayMillis)
        val store = host.dependencies.stateStore as StateStore
        store.update(ForcedFlagTransform(), SystemState3::class)
    }
}
