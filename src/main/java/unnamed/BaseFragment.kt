package unnamed

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData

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

    /** Whether the screen shows dark: as the system's night mode, unless a screen decides otherwise. */
    open fun hasDarkTheme(): Boolean =
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    /** The view a screen shows when it has nothing to show; none by default. */
    open fun getEmptyView(): View? = null

    /** The coordinator a screen's messages show in; none by default. */
    open fun getCoordinatorView(): View? = null

    /** The container a screen's messages are shown in; none by default. */
    open fun createSnackbarContainer(): View? = null

    /** Hands each value of [data] to [onChange] while the screen's view lives. */
    fun <T> observe(data: LiveData<T>, onChange: (T) -> Unit) = data.observe(viewLifecycleOwner) { onChange(it) }
}
