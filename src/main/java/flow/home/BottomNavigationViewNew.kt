/*
 * A horizontal bottom bar with four controls, each mapped to a view in the inflated layout. A tap
 * finds the control for the tapped view and activates only that view. When a listener is set, the
 * tap also asks the owning HomeFragment's home model to select the matching HomeScreen.
 * selectControl changes the highlight without that call. The title setters put a fixed label
 * together with the given text, and window insets become side and bottom padding.
 */
package flow.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets

import androidx.appcompat.widget.LinearLayoutCompat

import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty

import com.miretra.books.R

import unnamed.BindingDefaults
import unnamed.CombinedText
import unnamed.ControlChangeListenerImpl
import unnamed.HomeFragment
import unnamed.InsetsWrapper
import unnamed.LayoutBottomNavigationNewBinding
import unnamed.NavigationControl
import unnamed.OnControlChangeListener
import unnamed.ResourceText
import unnamed.UiText
import unnamed.getDrawableKt
import unnamed.onSafeClick
import unnamed.setUiText
import unnamed.themeColor

class BottomNavigationViewNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayoutCompat(context, attrs) {

    /**
     * Inflation must happen first: the binding and the control map are first used in the later
     * init block, and Kotlin runs initializers in declaration order.
     */
    init {
        inflate(context, R.layout.layout_bottom_navigation_new, this)
    }

    // In edit mode the binding is created right away, otherwise on first access
    private val binding: LayoutBottomNavigationNewBinding by if (isInEditMode) {
        EagerViewBindingProperty<View, LayoutBottomNavigationNewBinding>(LayoutBottomNavigationNewBinding.bind(this))
    } else {
        LazyViewBindingProperty<View, LayoutBottomNavigationNewBinding>(BindingDefaults.NO_OP) { LayoutBottomNavigationNewBinding.bind(it) }
    }

    var onControlChangeListener: OnControlChangeListener? = null

    /**
     * Built on first use, which is the click registration in the init block below, after
     * inflation.
     */
    private val controlsMap: Map<NavigationControl, View> by lazy {
        mapOf(
            NavigationControl.FOR_YOU to binding.btnForYou,
            NavigationControl.EXPLORE to binding.btnExplore,
            NavigationControl.LIBRARY to binding.btnLibrary,
            NavigationControl.PROFILE to binding.btnProfile
        )
    }

    /**
     * Matches by reference, so only the control whose view was tapped is selected, always with the
     * callback enabled.
     */
    private val controlClickListener: (View) -> Unit = { clicked ->
        for ((type, view) in controlsMap) {
            if (view === clicked) {
                updateSelection(type, clicked, true)
            }
        }
    }

    init {
        orientation = HORIZONTAL

        setBackgroundColor(this.context.themeColor(R.attr.colorBackground, 0))

        foreground = context.getDrawableKt(R.drawable.divider_top)

        isBaselineAligned = false

        controlsMap.forEach { it.value.onSafeClick(controlClickListener) }
    }

    fun updateSelection(control: NavigationControl, view: View, withCallback: Boolean) {
        // Clears every control first, so exactly one stays activated.
        controlsMap.forEach { it.value.isActivated = false }
        view.isActivated = true

        if (withCallback) {
            val listener = onControlChangeListener
            if (listener != null) {
                // Requires the listener to be a ControlChangeListenerImpl whose owner is a
                // HomeFragment; either cast throws ClassCastException otherwise.
                val fragment = (listener as ControlChangeListenerImpl).owner as HomeFragment
                val model = fragment.homeViewModel()
                // Each control maps to the HomeScreen of the same name. The when has no else
                // branch, so these four cases cover every NavigationControl.
                val screen = when (control) {
                    NavigationControl.FOR_YOU -> HomeScreen.FOR_YOU
                    NavigationControl.EXPLORE -> HomeScreen.EXPLORE
                    NavigationControl.LIBRARY -> HomeScreen.LIBRARY
                    NavigationControl.PROFILE -> HomeScreen.PROFILE
                }
                // withCallback is always true here, so selectScreen always receives true.
                model.selectScreen(screen, withCallback)
            }
        }
    }

    /**
     * Highlights the control's view but passes false, so the home model is not called; the !!
     * throws if the control has no view in the map.
     */
    fun selectControl(control: NavigationControl) =
        updateSelection(control, controlsMap[control]!!, false)

    fun setTitleForYou(uiText: UiText) {
        // The fixed For You label and the given text are combined into a single title; the other
        // three setters do the same with their own labels.
        binding.tvForYouTitle.setUiText(CombinedText(ResourceText(R.string.home_bn_btn_for_you), uiText))
    }

    fun setTitleExplore(uiText: UiText) {
        binding.tvExploreTitle.setUiText(CombinedText(ResourceText(R.string.home_bn_btn_explore), uiText))
    }

    fun setTitleLibrary(uiText: UiText) {
        binding.tvLibraryTitle.setUiText(CombinedText(ResourceText(R.string.home_bn_btn_library), uiText))
    }

    fun setTitleProfile(uiText: UiText) {
        binding.tvProfileTitle.setUiText(CombinedText(ResourceText(R.string.home_bn_btn_profile), uiText))
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Only the left, right and bottom values of these insets are used as padding; the top
        // padding stays 0.
        val stables = InsetsWrapper.toWindowInsetsCompat(null, insets).impl.getInsets(2)

        setPadding(stables.left, 0, stables.right, stables.bottom)

        // The original insets are still handed to the base class.
        return super.onApplyWindowInsets(insets)
    }
}
