package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.koin.android.scope.AndroidScopeComponent

/** Binds a component's scope to its owner's lifecycle: the scope is closed when the owner is destroyed. */
class ActivityBinder(owner: LifecycleOwner, private val component: AndroidScopeComponent) : DefaultLifecycleObserver {
    init {
        owner.lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        component.onCloseScope()
        component.scope.close()
    }
}
