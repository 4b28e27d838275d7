/*
 * Base ViewModel that works out an analytics context and queues events for whoever observes
 * events. The context comes from saved-state arguments when they hold a "context_value" entry, and
 * otherwise from the constructor's baseContext. postEvent first sets the queue's pending flag and
 * then enqueues, and sendEvent and navigate both route through it. onStart creates the tracker on
 * first use and tracks the base context. Two helpers turn flows into StateFlows bound to
 * viewModelScope.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

abstract class LifecycleAwareComponent(
  @JvmField protected val baseContext: AnalyticsContext,
  args: SavedStateHandle?,
  vararg closeables: AutoCloseable,
) : ViewModel(*closeables), LifecycleAware, Resettable {

  private var currentContext: AnalyticsContext? = null
  private val eventQueueRef = EventQueue()
  val events: EventQueue = eventQueueRef

  private val lazyObserver: Lazy<ContextTracker> =
    lazy(LazyThreadSafetyMode.SYNCHRONIZED, ContextTrackerProvider(this))

  init {
    // While this runs, currentContext is still null, so the fallback inside contextFromBundle
    // resolves to baseContext.
    currentContext = args?.contextFromBundle()
  }

  val context: AnalyticsContext
    get() = this.currentContext ?: baseContext

  fun SavedStateHandle.contextFromBundle(): AnalyticsContext {
    val contextValue = this.get("context_value") as String?
    return if (contextValue != null) {
      // A missing flag, or one that is not a Boolean, counts as false.
      val isIntermediate = this.get("context_is_intermediate") as? Boolean ?: false
      val extraId = this.get("context_extra_id") as String?
      val extraTitle = this.get("context_extra_title") as String?
      val extraSlug = this.get("context_extra_slug") as String?
      val extraIndex = this.get("context_extra_index") as Int?
      val extraContext = if (listOf(extraId, extraTitle, extraSlug, extraIndex).any { it != null }) {
        // The extra object is built only when at least one of the four extra keys holds a value;
        // if all four are null, extraContext is null.
        AnalyticsContextExtra(extraId, extraTitle, extraSlug, extraIndex)
      } else null
      ValueAnalyticsContext(contextValue, isIntermediate, extraContext)
    } else {
      null
    } ?: context
  }

  override fun onReset() {}

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  open fun onPause() {}

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  open fun onResume() {}

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  open fun onStart() {
    // The first access builds the tracker under a lock, and the result is cast to
    // DefaultContextTracker.
    val observer: DefaultContextTracker = lazyObserver.value as DefaultContextTracker
    observer.track(baseContext)
  }

  /**
   * WhileSubscribed(5000, Long.MAX_VALUE) keeps the upstream running for 5 seconds after the last
   * collector leaves, and it never clears the cached value.
   */
  fun <T> Flow<T>.runWithTimeout(initialValue: T): StateFlow<T> =
    stateIn(this@LifecycleAwareComponent.viewModelScope, SharingStarted.WhileSubscribed(5000, Long.MAX_VALUE), initialValue)

  /**
   * Eagerly starts collecting at once and keeps going until viewModelScope is cancelled.
   */
  fun <T> Flow<T>.runAsync(initialValue: T): StateFlow<T> =
    stateIn(this@LifecycleAwareComponent.viewModelScope, SharingStarted.Eagerly, initialValue)

  fun postEvent(context: AnalyticsContext = baseContext, event: Provider2) {
    val queued = QueuedEvent(context, event)
    // The pending flag is set before the event is enqueued.
    eventQueueRef.hasPendingEvents.set(true)
    eventQueueRef.enqueue(queued)
  }

  fun sendEvent(context: AnalyticsContext, event: Provider2) {
    postEvent(context, event)
  }

  fun navigate(context: AnalyticsContext, destination: Provider2) = postEvent(context, destination)
}
