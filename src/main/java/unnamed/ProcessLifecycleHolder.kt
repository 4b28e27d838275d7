package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

/** The lifecycle of the whole process (androidx's ProcessLifecycleOwner): started while any activity is. */
object ProcessLifecycleHolder {
    @JvmStatic
    val instance: LifecycleOwner
        get() = ProcessLifecycleOwner.get()
}
