/*
 * Compose modifier node that calls listener only when the incoming state differs, by equals, from
 * the previous one.
 */
package unnamed

import androidx.compose.ui.Modifier

class ObservableSelection :
    Modifier.Node(),
    StateEventNode {

    var lastState: ConnectivityViewModel? = null

    /**
     * This must be assigned before the first setState, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: (ConnectivityViewModel) -> Unit

    override fun setState(state: ConnectivityViewModel) {
        if (lastState != state) {
            lastState = state
            listener(state)
        }
    }
}
