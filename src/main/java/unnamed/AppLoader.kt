package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The app's loading state: whether the loader overlay covers the screen. */
class AppLoader {
    @JvmField
    val state = LoaderState()

    fun show() {
        state.visible.value = true
    }

    fun hide() {
        state.visible.value = false
    }

    fun finishLoading() = hide()
}

/** Whether the loader is shown; it starts shown until the first screen is there. */
class LoaderState : StateSource {
    val visible = MutableStateFlow(true)

    val isVisible: StateFlow<Boolean>
        get() = visible
}
