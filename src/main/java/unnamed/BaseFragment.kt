package unnamed

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver

/**
 * The app's base screen: a fragment with its content layout, its view model, and hooks that
 * onViewCreated runs in order (insets, content, view model binding and observation, loading, then
 * onViewReady). The back button goes to [onBackPressed] while the view exists.
 */
open class BaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {
    constructor() : this(0)

    /** [mask] is kotlin's default-argument mask of a caller built against a longer constructor. */
    constructor(@LayoutRes contentLayoutId: Int, mask: Int) : this(contentLayoutId)

    constructor(@LayoutRes contentLayoutId: Int, handlesBack: Boolean, mask: Int) : this(contentLayoutId)

    /** The screen's view model; null for a screen without one. */
    open val viewModel: Any?
        get() = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A view model that follows the screen's lifecycle (its start and resume) is told of it.
        (viewModel as? LifecycleObserver)?.let { lifecycle.addObserver(it) }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBackPressed()
        })
        applyInsets()
        setUpContent()
        bindViewModel()
        observeData()
        observeViewModel()
        loadData()
        onViewReady()
    }

    /** Leaves the screen: pops its back stack entry, or hands the press on to the activity. */
    open fun onBackPressed() {
        if (!parentFragmentManager.popBackStackImmediate()) {
            requireActivity().finish()
        }
    }

    open fun applyInsets() {}

    open fun setUpContent() {}

    open fun bindViewModel() {}

    open fun observeData() {}

    open fun observeViewModel() {}

    open fun loadData() {}

    open fun onViewReady() {}
}
