package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import project.presentation.BaseViewModel
import com.google.android.material.transition.MaterialSharedAxis

/**
 * Base fragment with a screen layout.
 *
 * @param screenLayoutId        Resource id of the screen layout
 * @param backPressedEnabled    Whether the back press callback is enabled
 * @param containerThemeOverlay Option used to create the themed context
 */
abstract class BaseScreenFragment3 @JvmOverloads constructor(
    screenLayoutId: Int? = null,
    backPressedEnabled: Boolean = true,
    val containerThemeOverlay: Boolean? = null
) : BaseFragment(screenLayoutId ?: 0) {

    var themedContext: Context? = null

    val backPressedCallback = BackPressedCallback(this, backPressedEnabled)

    open fun setupInsets(grayscale: Boolean) {
        val type = if (grayscale) 0 else 2

        // Return and reenter share the backward transition, and enter and exit share the forward
        // one. Grayscale picks type 0, otherwise type 2.
        val backward = MaterialSharedAxis(type, false)
        returnTransition = backward
        reenterTransition = backward

        val forward = MaterialSharedAxis(type, true)
        enterTransition = forward
        exitTransition = forward
    }

    /**
     * The themed context is built once, from the first non-null base context, and reused after
     * that. Before attach, both are null.
     */
    final override fun getContext(): Context? {
        // Get theme context and cache result
        themedContext ?: super.getContext()?.let {
            themedContext = SharedHelpers.createThemedContext(it, containerThemeOverlay)
        }
        // When createThemedContext yields null, the base context is returned and creation is tried
        // again on the next call.
        return if (themedContext != null) themedContext else super.getContext()
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering with this fragment as lifecycle owner ties the callback to the fragment's
        // lifecycle, so it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // Cloning in the themed context makes inflated views use the container theme overlay.
        val inflater =
            super.onGetLayoutInflater(savedInstanceState).cloneInContext(requireContext())
        return inflater
    }

    override fun onResume() {
        super.onResume()
        // The style is reapplied on every resume, so coming back from another screen restores this
        // screen's bars.
        val style = createSystemBarStyle()
        if (style != null) activity?.let { SharedHelpers.applySystemBarsStyle(it, style) }
    }

    override fun onViewReady() {
        // Apply system bar style
        val style = createSystemBarStyle()
        if (style != null) activity?.let { SharedHelpers.applySystemBarsStyle(it, style) }

        // Apply container background color
        val parent = parentFragment
        if (parent is ExitToastFragment) {
            parent.view?.let { container ->
                container.setBackgroundColor(
                    ThemeColors.getColor(
                        requireContext(),
                        com.miretra.books.R.attr.colorBackground,
                        ThemeColors.getViewColor(container, com.miretra.books.R.attr.colorBackground)
                    )
                )
            }
        }

        // Observe ViewModel's message events
        findViewModel()?.let { viewModel ->
            viewModel.messages.observe(viewLifecycleOwner, ObserverAdapter(ScreenMessages(this, 28), 2))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onInitialize()
    }

    /** A screen whose back press another screen handles (its host) leaves the press to that one. */
    override fun onBackPressed() {
        if (backPressedCallback.isEnabled) onPrepare() else (parentFragment as? BaseFragment)?.onBackPressed() ?: super.onBackPressed()
    }

    /** The screen's own back press: by default it closes the screen. */
    open fun onPrepare() = onClose()

    /** Closes the screen; a screen that leaves through its view model overrides it. */
    open fun onClose() = super.onBackPressed()

    /** The view model the screen leaves and routes through. */
    open val screenViewModel: BaseViewModel? get() = null

    override fun setUpContent() {
        onViewCreated()
        setupViews()
        bindViews()
    }

    /** The screen's views exist: insets and the like. */
    open fun onViewCreated() {}

    open fun setupViews() {}

    open fun bindViews() {}

    open fun onInitialize() {
        setupInsets(false)
        findViewModel()?.let { viewModel ->
            // Restore the screen state passed in the arguments
            arguments?.let { args ->
                ScreenStates.fromArguments(args)?.let { state ->
                    viewModel.screenState = state
                    // Only intermediate states are recorded in the store. onScreenStateChanged
                    // runs for every restored state.
                    if (state.isIntermediate) {
                        viewModel.stateStore.record(state)
                    }
                    viewModel.onScreenStateChanged()
                }
            }
            // Lifecycle observation is added only when findViewModel returns a view model.
            lifecycle.addObserver(viewModel)
        }
    }

    /**
     * Finds [BaseViewModel] to be subscribed on [BaseViewModel.messages] when the view is ready.
     */
    open fun findViewModel(): ScreenModel? = null

    open fun onInject() {
    }

    /**
     * Creates [SystemBarsStyle] that is applied in [onResume] and [onViewReady].
     */
    open fun createSystemBarStyle(): SystemBarsStyle? = SystemBarsStyle(requireContext())
}
