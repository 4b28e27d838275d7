/*
 * Base fragment that inflates an optional layout and fixes the lifecycle order: onCreate calls
 * prepare after super, onViewCreated calls initViews then observeState, and subclasses cannot
 * override either. A null layoutId gives no view.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class LayoutResFragment(
    val layoutId: Int?
) : BaseFragment(), ScreenContract {

    constructor() : this(null)

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prepare()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return layoutId?.let { inflater.inflate(it, container, false) }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        observeState()
    }
}
