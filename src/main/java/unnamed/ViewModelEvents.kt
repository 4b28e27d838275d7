package unnamed

import androidx.lifecycle.LifecycleObserver
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import org.koin.core.context.GlobalContext

typealias DefaultContextTracker = ContextTrackerImpl

/** What a view model posts for its screen to act on: a destination or an action. */
interface Provider2

/** A view model that follows its screen's lifecycle. */
interface LifecycleAware : LifecycleObserver

/** A view model whose screen restored its analytics context. */
interface Resettable {
    fun onReset()
}

class QueuedEvent(val context: AnalyticsContext, val event: Provider2)

/** The events a view model posts, handed on in order to whoever collects [events]. */
class EventQueue(capacity: Int = Channel.UNLIMITED) {
    val hasPendingEvents = AtomicBoolean(false)

    private val channel = Channel<QueuedEvent>(capacity)

    val events: Flow<QueuedEvent> = channel.receiveAsFlow()

    fun enqueue(event: QueuedEvent) {
        channel.trySend(event)
    }
}

/** The container's screen context tracker, for a view model's start. */
class ContextTrackerProvider(private val owner: LifecycleAwareComponent) : () -> ContextTracker {
    override fun invoke(): ContextTracker = GlobalContext.get().get()
}
