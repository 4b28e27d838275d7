package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The login opt-in's email step: a submission under way, its error, and whether the error hides the rest. */
data class LoginOptInEmailState(val isInProgress: Boolean = false, val error: Boolean = false, val showError: Boolean = false)

/** The email step is left. */
object EmailOptInShown : Provider2

/**
 * Where the login opt-in's email submission stands; the flow that submits it reports through
 * [changes]. The email step's view model also names it ApiClient.
 */
class OptInRepository {
    val changes = MutableStateFlow(LoginOptInEmailState())
}

object OptInUpdates {
    /** Keeps [state] at the opt-in's latest state while [viewModel] lives. */
    @JvmStatic
    fun collectInto(viewModel: LifecycleAwareComponent, source: OptInRepository, state: MutableStateFlow<LoginOptInEmailState?>) {
        viewModel.viewModelScope.launch { source.changes.collect { state.value = it } }
    }
}
