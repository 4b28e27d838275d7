package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.SavedStateHandle
import project.analytics.events.HeadwayContext

/**
 * The newer screens' view model: a [LifecycleAwareComponent] with its screen's context and saved
 * state; what it sends its screen goes through [events].
 */
open class BaseViewModel(
    @JvmField val screenContext: HeadwayContext,
    @JvmField val savedStateHandle: SavedStateHandle?,
) : LifecycleAwareComponent(screenContext, savedStateHandle) {

    /** The screen was opened (its lifecycle was created). */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onScreenOpened() {}

    fun sendEffect(context: AnalyticsContext, effect: Provider2) = navigate(context, effect)
}
