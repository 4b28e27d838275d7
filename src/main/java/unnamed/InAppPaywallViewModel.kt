package unnamed

import androidx.fragment.app.Fragment

/** The owner of a paywall's view model, for its view-model lazy: the screen itself (kind 25). */
class InAppPaywallViewModel(private val fragment: Fragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = fragment
}
