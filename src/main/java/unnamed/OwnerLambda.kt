package unnamed

import androidx.fragment.app.Fragment

/**
 * The owner of a screen's view model, for its view-model lazy: kind 11 is the screen (fragment)
 * itself, whose view-model store keeps the view model.
 */
class OwnerLambda(private val fragment: Fragment, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = fragment
}
