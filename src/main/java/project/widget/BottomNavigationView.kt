/*
 * A horizontal bottom bar with four tab views, each keyed by a BottomControl in one map. A click
 * finds the control that owns the clicked view and passes it to updateSelection. That method marks
 * only that tab as activated and, when notify is true, sends the matching HomeScreen to the view
 * model of the listener's fragment. activateControl runs the same selection with notify false, so
 * it can set the selected tab from outside without a callback. The layout must be inflated before
 * the binding and the lazy view lookups are first read.
 */
package project.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.ImageView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.WindowInsetsCompat

import by.kirich1409.viewbindingdelegate.viewBinding

import com.miretra.books.R

import flow.home.HomeScreen

import project.widget.databinding.LayoutBottomNavigationBinding

import unnamed.BottomControl
import unnamed.CompositeText
import unnamed.ControlChangeListener
import unnamed.HomeControlChangeListener
import unnamed.StringResource
import unnamed.UiText
import unnamed.bindText
import unnamed.loadDrawable
import unnamed.resolveColor
import unnamed.setOnClick
import unnamed.setVisible

class BottomNavigationView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs) {

    // The layout has to be inflated before the binding, which binds eagerly in edit mode
    init {
        inflate(context, R.layout.layout_bottom_navigation, this)
    }

    private val binding by viewBinding(LayoutBottomNavigationBinding::bind)

    /**
     * Lazy so that findViewById runs after the first init block has inflated the layout;
     * controlsMap reuses this same instance for TO_REPEAT.
     */
    internal val btnRepetition: ViewGroup by lazy { findViewById(R.id.r_btn_repetition) }
    internal val ivRepetition: ImageView by lazy { findViewById(R.id.iv_ic_repetition) }

    /**
     * Each tab view is stored under its control; the second init block is the first to read this
     * map, which inflates nothing itself and needs the layout already added.
     */
    private val controlsMap: Map<BottomControl, View> by lazy {
        mapOf(
            BottomControl.DISCOVER to findViewById<View>(R.id.r_btn_discover),
            BottomControl.LIBRARY to findViewById<View>(R.id.r_btn_library),
            BottomControl.TO_REPEAT to btnRepetition,
            BottomControl.PROFILE to findViewById<View>(R.id.r_btn_profile)
        )
    }

    /**
     * The search compares by identity, and single() throws unless exactly one map entry holds the
     * clicked view.
     */
    private val controlClickListener = OnClickListener { clicked ->
        val (control, view) = controlsMap.filterValues { it === clicked }.entries.single()
        updateSelection(control, view, true)
    }

    var onControlChangeListener: ControlChangeListener? = null

    init {
        orientation = HORIZONTAL
        setBackgroundColor(this.context.resolveColor(R.attr.colorBackground, 0))
        foreground = loadDrawable(context, R.drawable.divider_top)
        isBaselineAligned = false
        controlsMap.values.forEach { it.setOnClick(controlClickListener) }
    }

    /**
     * Navigation bar insets become left, right and bottom padding while the top stays 0; a 48px
     * bottom bar gives 48px bottom padding.
     */
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        WindowInsetsCompat.toWindowInsetsCompat(insets)
            .getInsets(WindowInsetsCompat.Type.navigationBars()).also {
                setPadding(it.left, 0, it.right, it.bottom)
            }

        return super.onApplyWindowInsets(insets)
    }

    fun updateSelection(control: BottomControl, v: View, notify: Boolean) {
        // Clearing every tab first leaves exactly one tab activated, even if the same control is
        // chosen twice.
        controlsMap.values.forEach { it.isActivated = false }

        v.isActivated = true

        if (notify) {
            val listener = onControlChangeListener
            if (listener != null) {
                val model = (listener as HomeControlChangeListener).fragment.viewModel
                // The screen is chosen by ordinal, so BottomControl's declaration order must
                // follow the order of these four branches.
                val screen = when (control.ordinal) {
                    0 -> HomeScreen.DISCOVER
                    1 -> HomeScreen.LIBRARY
                    2 -> HomeScreen.TO_REPEAT
                    3 -> HomeScreen.PROFILE
                    else -> throw NoWhenBranchMatchedException()
                }
                model.selectScreen(screen, notify)
            }
        }
    }

    /**
     * The `!!` throws for a control with no entry in controlsMap, which holds only the four
     * controls above.
     */
    fun activateControl(control: BottomControl) {
        updateSelection(
            control,
            controlsMap[control]!!, false
        )
    }

    fun setRepetitionIndicatorVisible(isVisible: Boolean) {
        binding.budgeRepetition.setVisible(isVisible)
    }

    /**
     * The fixed label resource and the given text are combined into one CompositeText, so every
     * call replaces the whole title; the three setters below work the same way.
     */
    fun setTitleDiscover(uiText: UiText) {
        binding.tvDiscoverTitle.bindText(
            CompositeText(StringResource(R.string.home_bn_btn_discover), uiText, 20)
        )
    }

    fun setTitleLibrary(uiText: UiText) {
        binding.tvLibraryTitle.bindText(
            CompositeText(StringResource(R.string.home_bn_btn_library), uiText, 20)
        )
    }

    fun setTitleProfile(uiText: UiText) {
        binding.tvProfileTitle.bindText(
            CompositeText(StringResource(R.string.home_bn_btn_profile), uiText, 20)
        )
    }

    fun setTitleRepetition(uiText: UiText) {
        binding.tvRepetitionTitle.bindText(
            CompositeText(StringResource(R.string.home_bn_btn_repetition), uiText, 20)
        )
    }
}
