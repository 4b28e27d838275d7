package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * One-off events (navigation, messages) from a view model to its one collector: each event is
 * delivered once. Sending never waits; past [capacity] unread events the oldest is dropped.
 */
open class EventChannel<T>(val capacity: Int) : Flow<T> {
    constructor() : this(Channel.BUFFERED)

    private val channel = Channel<T>(capacity, BufferOverflow.DROP_OLDEST)
    private val events = channel.receiveAsFlow()

    fun send(event: T) {
        channel.trySend(event)
    }

    fun emit(event: T) = send(event)

    fun post(event: T) = send(event)

    fun dispatch(event: T) = send(event)

    override suspend fun collect(collector: FlowCollector<T>) = events.collect(collector)
}
