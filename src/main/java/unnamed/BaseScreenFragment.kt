/*
 * Base screen fragment that attaches its view model to the fragment lifecycle and builds backward
 * and forward Z-axis shared-axis transitions during creation. Once the view exists, it forwards
 * the view model's navigation commands to navigate. Subclasses supply the view model.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.google.android.material.transition.MaterialSharedAxis

abstract class BaseScreenFragment : BaseScreenFragment2, ScreenHost {

    constructor() : super(0)

    constructor(layoutId: Int) : super(layoutId)

    final override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        // getViewModel() is called inside onCreate, so a subclass's view model must already be
        // resolvable here.
        lifecycle.addObserver(getViewModel())
        setupInsets()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops navigation delivery when the view is destroyed,
        // even if the fragment lives on.
        getViewModel().navigation.observe(viewLifecycleOwner) { navigate(it) }
    }

    open fun setupInsets() {
        val backwardAxis = MaterialSharedAxis(MaterialSharedAxis.Z, false)
        f0(backwardAxis)
        g0(backwardAxis)
        val forwardAxis = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        e0(forwardAxis)
        d0(forwardAxis)
    }

    abstract fun getViewModel(): CoroutineScope2
}
