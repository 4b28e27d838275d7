/*
 * A horizontal bar of four tappable controls, at most one of which is marked activated.
 * controlsMap ties each Control to its view, and taps find their Control by matching view ids.
 * applyControl then clears activation on every mapped view, activates the chosen one and notifies
 * onControlChangeListener. selectControl does the same from code, notifying only when animate is
 * true. The bar also pads itself by the navigation-bar insets and exposes the repetition button
 * and icon for other views to animate.
 */
package com.miretra.books.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.WindowInsetsCompat
import com.miretra.books.R
import com.miretra.books.widget.databinding.LayoutBottomNavigationBinding
import unnamed.getColorFromAttr
import unnamed.getDrawableCompat
import unnamed.onClick
import unnamed.viewBinding
import unnamed.visibleIf

class BottomNavigationView(
    context: Context, attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs) {

    private val binding by viewBinding(LayoutBottomNavigationBinding::bind)

    private val btnDiscover: View by lazy { binding.btnDiscover }
    private val btnLibrary: View by lazy { binding.btnLibrary }
    private val btnProfile: View by lazy { binding.btnProfile }
    private val budgeRepetition: View by lazy { binding.budgeRepetition }

    val btnRepetition: ViewGroup by lazy { binding.btnRepetition }
    val imageRepetition: ImageView by lazy { binding.ivLayoutBottomNavigationRepetition }

    private val controlsMap by lazy {
        mapOf(
            Control.DISCOVER to btnDiscover,
            Control.LIBRARY to btnLibrary,
            Control.REPETITION to btnRepetition,
            Control.PROFILE to btnProfile
        )
    }

    /**
     * Matching is by id, so the mapped views need distinct ids; the loop checks every entry rather
     * than stopping at the first match.
     */
    private val controlClickListener = { view: View ->
        for ((type, candidateView) in controlsMap) {
            if (candidateView.id == view.id) {
                applyControl(type, candidateView, animate = true)
            }
        }
    }

    /**
     * Called only when applyControl gets animate = true, which holds for every tap.
     */
    var onControlChangeListener: OnControlChangeListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_bottom_navigation, this, true)

        orientation = HORIZONTAL
        setBackgroundColor(getColorFromAttr(context, R.attr.colorBackground, 0))
        foreground = getDrawableCompat(context, R.drawable.divider_top)
        isBaselineAligned = false

        controlsMap.values.forEach { view ->
            view.onClick(controlClickListener)
        }
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val windowInsets = WindowInsetsCompat.toWindowInsetsCompat(insets, null)
            .getInsets(WindowInsetsCompat.Type.navigationBars())

        // Top padding stays 0 and the sides and bottom follow the navigation bar, so the controls
        // sit above the system bar.
        setPadding(windowInsets.left, 0, windowInsets.right, windowInsets.bottom)

        return super.onApplyWindowInsets(insets)
    }

    fun applyControl(
        type: Control,
        view: View,
        animate: Boolean
    ) {
        // Clearing every view first ensures the previously activated control is switched off.
        controlsMap.values.forEach { controlView ->
            controlView.isActivated = false
        }

        view.isActivated = true

        if (animate) {
            onControlChangeListener?.onControlChange(type)
        }
    }

    /**
     * The type must be one of the four mapped values; SKILLS has no view in controlsMap. The
     * default animate = false activates the view without calling the listener.
     */
    fun selectControl(type: Control, animate: Boolean = false) {
        val view = controlsMap[type]!!

        applyControl(type, view, animate)
    }

    fun setIndicatorVisible(visible: Boolean) {
        budgeRepetition.visibleIf(visible)
    }

    enum class Control {
        SKILLS, DISCOVER, LIBRARY, REPETITION, PROFILE;
    }

    interface OnControlChangeListener {
        fun onControlChange(control: Control)
    }
}
