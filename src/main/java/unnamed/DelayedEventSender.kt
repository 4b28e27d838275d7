package unnamed

import kotlinx.coroutines.delay

class DelayedEventSender(delayMillis: Long, val host: BookStore) {
    /**
     * Narrowed to Short, so 40000 wraps to -25536 and delay then returns at once.
     */
    val delayMillis: Short = delayMillis.toShort()

    suspend fun run() {
        delay(delayMillis.toLong())
        val store = host.dependencies.stateStore as StateStore
        store.update(ForcedFlagTransform(), SystemState3::class)
    }
}
