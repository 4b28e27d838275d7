package flow.home.tab

import androidx.lifecycle.Lifecycle
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.LifecycleHook

/**
 * Common context only; the start hook adds no behaviour.
 */
class TabContainerViewModel : BaseViewModel(HeadwayContext.COMMON) {

    @LifecycleHook(Lifecycle.Event.ON_START)
    override fun onStart() {
    }
}
