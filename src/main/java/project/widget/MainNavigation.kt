/*
 * Acts as the screen's top app bar, showing a headline text or a logo, an optional action button,
 * and a collapsing toolbar padded by the status-bar insets. It listens to its own offset changes
 * and rescales the headline as the bar collapses, while moving the action button against the
 * scroll. Layout callbacks on the headline wrapper and the button both call updateLayout with the
 * same four shared MutableInt holders. A HeadlineGlobalLayoutListener is attached to the headline
 * wrapper on window attach and on every insets pass.
 */
package project.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty

import com.google.android.material.appbar.AppBarLayout

import com.miretra.books.R

import kotlin.math.abs

import project.widget.databinding.LayoutMainNavigationBinding

import unnamed.FloatMath
import unnamed.HeadlineGlobalLayoutListener
import unnamed.MutableInt
import unnamed.getDrawableCompat
import unnamed.getTypedArrayDrawable
import unnamed.resolveColor
import unnamed.setListener
import unnamed.setVisible

class MainNavigation @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : AppBarLayout(context, attrs),
    AppBarLayout.OnOffsetChangedListener {

    init {
        inflate(context, R.layout.layout_main_navigation, this)
    }

    // The layout preview binds eagerly; at runtime the binding is created on first access.
    private val binding: LayoutMainNavigationBinding by (
        if (isInEditMode) EagerViewBindingProperty(LayoutMainNavigationBinding.bind(this))
        else LazyViewBindingProperty({}, { view: MainNavigation -> LayoutMainNavigationBinding.bind(view) })
    )

    private var insetTop: Int = 0
    /**
     * Reading binding here relies on the first init block having inflated the layout. The ratio is
     * the style's text size over the headline's current text size: for example, 15 over 24 gives
     * 0.625. If the style yields no size, the same 0.625 is used as a fallback.
     */
    private val headlineScaleRatio = run {
        val typedArray = context.obtainStyledAttributes(R.style.TextAppearance_H24, intArrayOf(android.R.attr.textSize))
        val defaultTextSize = typedArray.getDimension(0, 0f)
        typedArray.recycle()
        val headlineTextSize = binding.tvHeadlineText.textSize
        if (defaultTextSize == 0f) 15f / 24f else
            defaultTextSize / headlineTextSize
    }

    var title: CharSequence? = null
        set(value) {
            field = value
            binding.tvHeadlineText.text = value
            // The logo reuses the title as its content description, so accessibility services read
            // the same text in either mode.
            binding.ivHeadlineLogo.contentDescription = value
        }

    var btnActionIcon: Drawable? = null
        set(value) {
            field = value
            binding.btnAction.setVisible(value != null)
            binding.btnAction.setImageDrawable(value)
        }

    var showLogo: Boolean = false
        set(value) {
            field = value
            // INVISIBLE rather than GONE keeps both views taking space, so toggling the logo does
            // not change the header's size.
            if (value) {
                binding.tvHeadlineText.visibility = View.INVISIBLE
                binding.ivHeadlineLogo.visibility = View.VISIBLE
            } else {
                binding.tvHeadlineText.visibility = View.VISIBLE
                binding.ivHeadlineLogo.visibility = View.INVISIBLE
            }
        }

    init {
        setBackgroundColor(context.resolveColor(R.attr.colorBackground, 0))
        foreground = context.getDrawableCompat(R.drawable.divider_bottom)

        // Removes AppBarLayout's state-driven elevation animation, leaving the divider foreground
        // as the bar's only separator.
        stateListAnimator = null

        context.obtainStyledAttributes(attrs, R.styleable.MainNavigation, 0, 0).run {
            title = getText(R.styleable.MainNavigation_navigationTitle)
            showLogo = getBoolean(R.styleable.MainNavigation_navigationShowLogo, false)
            btnActionIcon = getTypedArrayDrawable(R.styleable.MainNavigation_navigationActionIcon, context, this)
            recycle()
        }

        addOnOffsetChangedListener(this)

        val marginStart = MutableInt(0)
        val marginEnd = MutableInt(0)
        val paddingStart = MutableInt(0)
        val paddingEnd = MutableInt(0)

        binding.wrapperHeadline.setListener { updateLayout(marginStart, marginEnd, paddingStart, paddingEnd) }
        // The same holders are passed in a different order. For the button callback, the top
        // margin becomes half of paddingEnd minus paddingStart, and the headline's right padding
        // becomes marginStart plus marginEnd.
        binding.btnAction.setListener { updateLayout(paddingEnd, paddingStart, marginStart, marginEnd) }

        binding.collapsingToolbar.apply {
            ViewCompat.setOnApplyWindowInsetsListener(this) { rootView, insets -> applyWindowInsets(rootView, insets) }
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) = run {
        // Turns the offset into a collapse fraction clamped to 0..1. For example, a range of 200
        // and an offset of -50 give 0.25, so rangeStep is 0.75. A zero scroll range counts as
        // fully collapsed, which gives a rangeStep of 0.
        val rangeRatioStep = if (appBarLayout.totalScrollRange == 0) 1f else abs(
            verticalOffset / appBarLayout.totalScrollRange.toFloat()
        ).coerceIn(0f, 1f)

        val rangeStep = 1f - rangeRatioStep

        updateHeadlineTransform(appBarLayout, verticalOffset, rangeStep)
    }

    fun updateHeadlineTransform(abl: AppBarLayout, offset: Int, rangeStep: Float) = run {
        // The offset is negative while collapsing, so this moves the button down by the same
        // distance and cancels the bar's scroll for it.
        binding.btnAction.translationY = -offset.toFloat()

        // rangeStep is 1 when fully expanded and falls toward 0 as the bar collapses.
        val headlineScale = FloatMath.lerp(1f, headlineScaleRatio, rangeStep, headlineScaleRatio)

        binding.wrapperHeadline.scaleX = headlineScale
        binding.wrapperHeadline.scaleY = headlineScale
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.wrapperHeadline.let {
            // A new listener is added on every attach.
            it.viewTreeObserver.addOnGlobalLayoutListener(HeadlineGlobalLayoutListener(it, this))
        }
    }

    private fun updateLayout(
        marginStart: MutableInt,
        marginEnd: MutableInt,
        paddingStart: MutableInt,
        paddingEnd: MutableInt
    ) {
        val layoutParams = binding.btnAction.layoutParams as ViewGroup.MarginLayoutParams
        // For example, values of 40 and 24 give a top margin of 8.
        layoutParams.topMargin = (marginStart.value - marginEnd.value) / 2
        // Mutating the layout params in place does not trigger a layout pass on its own, so one is
        // requested explicitly.
        binding.btnAction.requestLayout()
        val haloRadius = paddingStart.value + paddingEnd.value
        binding.wrapperHeadline.updatePadding(right = haloRadius)
    }

    private fun applyWindowInsets(rootView: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        insets.getInsets(WindowInsetsCompat.Type.statusBars()).let { statusBarsInsets ->
            insetTop = statusBarsInsets.top
            // Only the status-bar insets are applied, as padding on the collapsing toolbar, and
            // the bottom is forced to 0.
            binding.collapsingToolbar.updatePadding(
                left = statusBarsInsets.left,
                right = statusBarsInsets.right,
                top = insetTop,
                bottom = 0
            )

            binding.wrapperHeadline.let {
                it.viewTreeObserver.addOnGlobalLayoutListener(HeadlineGlobalLayoutListener(it, this))
            }
        }
        // The insets are returned unconsumed, so the toolbar's children still receive them.
        return insets
    }

    fun setBtnActionOnClickListener(listener: OnClickListener?) {
        binding.btnAction.setOnClickListener(listener)
    }
}
