package unnamed

/**
 * Where screens and analytics steps hand their events (screen events, auth steps, loaded images):
 * an [EventChannel], whose one collector gets each event once.
 */
open class EventSink : EventChannel<Any?>() {
    fun publish(event: Any?) = send(event)
}
