/*
 * Ties a fixed value to a lifecycle: on resume the holder carries it and each observer receives
 * it, and on pause the holder is cleared to null.
 */
package project.presentation.livedata

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.DispatchState

class BindObserver(private val holder: DispatchState, private val value: Any?) :
    LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                holder.value = value
                onRefresh()
            }
            Lifecycle.Event.ON_PAUSE -> holder.value = null
            // Removing itself here stops any further events once the owner is destroyed.
            Lifecycle.Event.ON_DESTROY -> source.lifecycle.removeObserver(this)
            else -> {
            }
        }
    }

    private fun onRefresh() {
        holder
            .observers
            .forEach { observer -> observer(value) }
    }
}
