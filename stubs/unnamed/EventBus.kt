// Stand-in for customer.io's event bus (the push SDK is not served here): events posted on it reach
// the handlers subscribed to their class, in the order they subscribed, on the posting thread.
package unnamed

import java.util.concurrent.CopyOnWriteArrayList

open class EventBus {
    @JvmField
    val events = SdkEvents()
}

/** The push SDK's default bus. */
class EventBusImpl : EventBus()

class SdkEvents {
    private val handlers = CopyOnWriteArrayList<Pair<Class<*>, (Any) -> Unit>>()

    fun <T : Any> subscribe(type: Class<T>, handler: (T) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        handlers += type to { event: Any -> handler(event as T) }
    }

    fun post(event: Any) {
        for ((type, handler) in handlers) {
            if (type.isInstance(event)) handler(event)
        }
    }

    fun publish(event: Any) = post(event)
}

/** The base of the events posted on the bus (the SDK's own ones are first-commit classes). */
abstract class AppEvent
