/*
 * Wraps a ScreenTracker and ties it to a lifecycle. Every ON_START reports an enter and every
 * ON_STOP an exit, so each started period yields one enter/exit pair. Direct trackEnter/trackExit
 * calls forward to the wrapped tracker in the same way.
 */
package project.analytics.talsano

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.ScreenTracker

class ScreenLifecycleTracker(private val screenTracker: ScreenTracker) : ScreenTracker,
    DefaultLifecycleObserver {

    override fun trackEnter() {
        screenTracker.trackEnter()
    }

    override fun trackExit() {
        screenTracker.trackExit()
    }

    override fun onStart(owner: LifecycleOwner) {
        trackEnter()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        trackExit()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }
}
