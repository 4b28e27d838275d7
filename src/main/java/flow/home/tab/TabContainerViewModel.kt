package flow.home.tab

import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.LifecycleEvent
import unnamed.LifecycleHook

/**
 * Common context only; the start hook adds no behaviour.
 */
class TabContainerViewModel : BaseViewModel(HeadwayContext.COMMON) {

    @LifecycleHook(LifecycleEvent.ON_START)
    override fun onStart() {
    }
}
