package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

/**
 * S is final and empty, so subclasses cannot override it; H returns no view.
 */
abstract class BaseScreenFragment2() : BaseFragment(),
    ScreenFragmentListener {

    constructor(@LayoutRes contentLayoutId: Int) : this()

    override fun H(inflater: LayoutInflater, container: ViewGroup?): View? = null

    // No view setup here; super is not called
    final override fun S(view: View, bundle: Bundle?) {
    }
}
