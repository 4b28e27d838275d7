/*
 * Gives the tab container a view model fixed to the COMMON analytics context, with an empty
 * ON_START handler.
 */
package flow.home.tab

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel

class TabContainerViewModel : BaseViewModel(HeadwayContext.COMMON) {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart() {
    }
}
