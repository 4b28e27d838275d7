/*
 * An app bar that shows a title and an optional action button, shrinking the title and shifting
 * the button as the bar collapses. The constructor inflates the layout, reads the title and icon
 * from XML attributes, registers itself for offset changes and attaches one-shot layout listeners.
 * Those listeners record the title and button sizes into shared fields and call applyTitleLayout,
 * which centers the button and pads the title end so text stays clear of it. Each offset change
 * becomes a progress value that applyScrollProgress turns into a title scale and a button
 * translation.
 */
package com.miretra.books.widget

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.appbar.AppBarLayout
import com.miretra.books.R
import com.miretra.books.widget.databinding.LayoutMainNavigationBinding
import kotlin.math.abs
import unnamed.DrawableResources
import unnamed.ThemeColors
import unnamed.ToolbarTitleRelayoutListener
import unnamed.getResId
import unnamed.obtainStyledAttributes
import unnamed.visible

class MainNavigation : AppBarLayout, AppBarLayout.OnOffsetChangedListener {

    private val binding by viewBinding(LayoutMainNavigationBinding::bind)

    private val btnToolbarAction by lazy { binding.btnToolbarAction }
    private val toolbarTitleView by lazy { binding.tvToolbarTitle }
    private val collapsingToolbar by lazy { binding.collapsingToolbarLayout }

    /**
     * Title scale at progress 0, the end of the scroll range. It stays 0 until the constructor
     * sets it from the H20 text size.
     */
    private var titleTextScale = 0f

    /**
     * Assigning runs this setter, so the XML title read in the constructor reaches the text view.
     */
    var title: String? = null
        set(value) {
            field = value
            toolbarTitleView.text = value
        }

    /**
     * A null icon hides the button, and any drawable shows it.
     */
    var btnIcon: Drawable? = null
        set(value) {
            field = value
            btnToolbarAction.visible(value != null)
            btnToolbarAction.setImageDrawable(value)
        }

    private var topInset: Int = 0
    /**
     * Filled by the layout listeners. toolbarHeight and toolbarPaddingEnd come from the title
     * view, and titleHeight and titleWidth come from the action button. Each stays 0 until its
     * listener fires.
     */
    private var toolbarHeight: Int = 0
    private var toolbarPaddingEnd: Int = 0
    private var titleHeight: Int = 0
    private var titleWidth: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.layout_main_navigation, this)

        setBackgroundColor(
            ThemeColors.fromContext(
                context,
                R.attr.colorBackground,
                Color.TRANSPARENT
            )
        )
        foreground = DrawableResources.get(context, R.drawable.divider_bottom)
        // With no state list animator the bar gets no elevation animation, and the divider
        // foreground marks its bottom edge.
        stateListAnimator = null

        obtainStyledAttributes(
            attrs,
            context,
            R.styleable.MainNavigation
        ) {
            // The values go through the property setters, so the text view and button visibility
            // update here too.
            title = getText(R.styleable.MainNavigation_mainNav_title)?.toString()
            btnIcon =
                getResId(R.styleable.MainNavigation_mainNav_actionIcon)?.let { resId ->
                    DrawableResources.get(context, resId)
                }
        }

        // Every scroll offset of this bar is routed to onOffsetChanged.
        addOnOffsetChangedListener(this)

        // Measure the title once it has been laid out.
        toolbarTitleView.apply {
            // The listener removes itself after the first layout in which the title has a nonzero
            // size.
            viewTreeObserver.addOnGlobalLayoutListener(
                ToolbarTitleLayoutListener(this, this@MainNavigation)
            )
        }

        // Measure the action button once it has been laid out.
        btnToolbarAction.apply {
            viewTreeObserver.addOnGlobalLayoutListener(
                ToolbarActionLayoutListener(this, this@MainNavigation)
            )
        }

        // Obtain true default font-size, to calculate scale margin.
        context.obtainStyledAttributes(
            R.style.TextAppearance_H20,
            intArrayOf(android.R.attr.textSize)
        ).apply {
            // The value is read before recycle, because the typed array must not be used
            // afterwards.
            val trueFontSize = getDimension(0, 0f)
            recycle()
            val currentFontSize = toolbarTitleView.textSize
            // Example: an H20 size of 20px and a title size of 32px give 0.625. A zero H20 size
            // falls back to 0.625, which avoids an unscaled zero.
            titleTextScale =
                if (trueFontSize == 0f) 0.625f else trueFontSize / currentFontSize
        }

        // Apply the status bar insets as padding of the collapsing toolbar.
        ViewCompat.setOnApplyWindowInsetsListener(collapsingToolbar) { _, insets ->
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            topInset = statusBarInsets.top
            collapsingToolbar.setPadding(
                statusBarInsets.left,
                topInset,
                statusBarInsets.right,
                0
            )
            toolbarTitleView.viewTreeObserver.addOnGlobalLayoutListener(
                ToolbarTitleRelayoutListener(toolbarTitleView, this)
            )
            insets
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // A zero scroll range would divide by zero, so progress is forced to 0 and the title shows
        // at its titleTextScale size.
        val expandedPercentage: Float = if (appBarLayout.totalScrollRange == 0) {
            1.0f
        } else {
            // Example: a range of 200 and an offset of -50 give 0.25, and 1 - 0.25 = 0.75 is
            // passed on as progress.
            abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)
                .coerceIn(0.0f, 1.0f)
        }

        val collapsedPercentage = 1.0f - expandedPercentage
        applyScrollProgress(appBarLayout, verticalOffset, collapsedPercentage)
    }

    /**
     * Each attach adds a relayout listener so the title is laid out again once the view is in a
     * window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        toolbarTitleView.viewTreeObserver.addOnGlobalLayoutListener(
            ToolbarTitleRelayoutListener(toolbarTitleView, this)
        )
    }

    /**
     * Uses scroll progress [positionProgress] of the [verticalOffset] as percentage where 1f is
     * fully expanded and 0f is fully collapsed.
     */
    open fun applyScrollProgress(
        appBarLayout: AppBarLayout,
        verticalOffset: Int,
        positionProgress: Float
    ) {
        // Offsets are 0 or negative as the bar scrolls up. Negating them shifts the button down by
        // the same distance, countering the scroll.
        btnToolbarAction.translationY = (verticalOffset.toFloat() * -1)
        // Linear blend: progress 1 gives scale 1 and progress 0 gives titleTextScale. With 0.625
        // and progress 0.5, the scale is 0.8125.
        val scale = (1.0f - titleTextScale) * positionProgress + titleTextScale
        toolbarTitleView.scaleX = scale
        toolbarTitleView.scaleY = scale
    }

    fun setBtnOnClickListener(listener: OnClickListener?) {
        btnToolbarAction.setOnClickListener(listener)
    }

    /** Sets the title pivot, stores the title size and updates the action button margins. */
    private class ToolbarTitleLayoutListener(
        private val view: View,
        private val navigation: MainNavigation
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // A global layout can fire before measurement, so the listener waits until both sizes
            // are positive.
            if (view.measuredHeight > 0 && view.measuredWidth > 0) {

                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val height = view.height
                view.width

                // Get current default pivot point.
                val toolbarTitle = navigation.toolbarTitleView
                // A pivot x of 0 keeps the title's start edge fixed while it scales, and the
                // current pivot y is kept.
                val pivot = PointF(0f, toolbarTitle.pivotY)
                toolbarTitle.apply {
                    pivotX = pivot.x
                    pivotY = pivot.y
                }

                // These are stored before the shared layout call, which also reads the button size
                // that the other listener may not have set yet.
                navigation.toolbarHeight = height
                navigation.toolbarPaddingEnd = navigation.toolbarTitleView.paddingRight

                navigation.applyTitleLayout(
                    navigation.titleHeight,
                    navigation.titleWidth,
                    navigation.toolbarHeight,
                    navigation.toolbarPaddingEnd
                )
            }
        }

    }

    /** Stores the action button size and updates the action button margins. */
    private class ToolbarActionLayoutListener(
        private val view: View,
        private val navigation: MainNavigation
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            if (view.measuredHeight > 0 && view.measuredWidth > 0) {

                // The listener is removed first so that the margin and padding changes below don't
                // run it again.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val height = view.height
                val width = view.width

                navigation.titleHeight = height
                navigation.titleWidth = width

                navigation.applyTitleLayout(
                    navigation.titleHeight,
                    navigation.titleWidth,
                    navigation.toolbarHeight,
                    navigation.toolbarPaddingEnd
                )
            }
        }

    }

    /**
     * Both layout listeners call this, and values from a listener that has not yet run are 0.
     * Example: a toolbar height of 56 and a button height of 40 give a top margin of 8. An end
     * padding of 16 plus a button width of 48 gives a title end padding of 64.
     */
    private fun applyTitleLayout(
        titleHeight: Int,
        titleWidth: Int,
        toolbarHeight: Int,
        toolbarPaddingEnd: Int
    ) {
        // Center the action button vertically against the title.
        (btnToolbarAction.layoutParams as MarginLayoutParams).topMargin =
            (toolbarHeight - titleHeight) / 2
        // The layout params are changed in place, so a layout request is needed for the new margin
        // to take effect.
        btnToolbarAction.requestLayout()

        // Set padding on end-side, to prevent run-over of title.
        toolbarTitleView.setPadding(
            toolbarTitleView.paddingLeft, // left padding
            toolbarTitleView.paddingTop, // top padding
            toolbarPaddingEnd + titleWidth, // right padding
            toolbarTitleView.paddingBottom // bottom padding
        )
    }

}
