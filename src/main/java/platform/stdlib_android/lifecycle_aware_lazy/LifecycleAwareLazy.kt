/*
 * A Lazy whose value is computed on first read and discarded when the bound lifecycle reaches
 * ON_DESTROY, so the next read runs the initializer again. The getter caches the result and
 * registers this object as an observer; onStateChanged clears the cache and unregisters it.
 */
package platform.stdlib_android.lifecycle_aware_lazy

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.io.Serializable

class LifecycleAwareLazy<T>(
    val lifecycleOwner: LifecycleOwner,
    val initializer: () -> T
) : Lazy<T>, Serializable, LifecycleEventObserver {

    /**
     * A private sentinel lets a cached null T count as initialized.
     */
    private var cachedValue: Any? = Uninitialized

    override fun toString(): String {
        if (cachedValue !== Uninitialized) {
            // Reached only once a value is cached, so toString never runs the initializer.
            return value.toString()
        }
        return "Lazy value not initialized yet."
    }

    override val value: T
        get() {
            if (cachedValue === Uninitialized) {
                val initialized = initializer()
                // The check comes after the initializer, so a read on a destroyed lifecycle still
                // runs it, then throws and caches nothing.
                if (getLifecycle().currentState == Lifecycle.State.DESTROYED) {
                    throw IllegalStateException("Initialization failed because lifecycle has been destroyed!")
                }
                cachedValue = initialized
                // Added after each fresh initialization; ON_DESTROY removes it, so a later
                // re-initialization adds it again.
                getLifecycle().addObserver(this)
            }
            return cachedValue as T
        }

    override fun isInitialized(): Boolean = cachedValue !== Uninitialized

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            cachedValue = Uninitialized
            getLifecycle().removeObserver(this)
        }
    }

    // Fragments are bound to their view lifecycle rather than their own.
    fun getLifecycle(): Lifecycle {
        // Reading viewLifecycleOwner throws when the Fragment has no view.
        if (lifecycleOwner is Fragment) {
            return lifecycleOwner.viewLifecycleOwner.lifecycle
        }
        return lifecycleOwner.lifecycle
    }
}

private object Uninitialized
