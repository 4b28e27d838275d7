/*
 * On each ON_START, sets the nav controller's graph from delegate.graph; on ON_STOP, sets the
 * controller's callback to null. The holder is read from delegate.holder at each call. The create
 * and destroy callbacks only forward to the defaults.
 */
package project.navigation.presentation

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.FragmentNavComponentHolder

class FragmentNavComponentHolderDelegate1(
    private val delegate: FragmentNavComponentHolder
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        val holder = delegate.holder.value
        holder.navComponent.controller.setGraph(delegate.graph.value)
    }

    override fun onStop(owner: LifecycleOwner) {
        delegate.holder.value.navComponent.controller.callback = null
    }
}
