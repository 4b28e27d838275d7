/*
 * Records the counter's current value, stores the key and, if notify is set, posts an event with
 * the key's hash (0 for null).
 */
package unnamed

suspend fun ValueSink.saveAndEmit(
    sink: IntCell,
    eventBus: EventHub,
    key: Any?,
    notify: Boolean,
) {
    sink.value = (eventBus.counter().current() as Number).toInt()
    this.put(key)
    if (notify) {
        eventBus.events.post(ItemEvent(key?.hashCode() ?: 0, sink.value, key))
    }
}
