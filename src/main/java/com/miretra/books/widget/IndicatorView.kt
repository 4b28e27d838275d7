/*
 * Draws a row of numbered round dots that follow the selected page of a ViewPager. setViewPager
 * builds one dot per adapter page and applies the current page right away. It then registers a
 * listener so that later page changes update the dots. The activated and selected states set on
 * each dot feed the background tint and text color resources.
 */
package com.miretra.books.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import androidx.core.widget.TextViewCompat
import androidx.viewpager.widget.ViewPager
import com.miretra.books.R
import kotlin.math.roundToInt
import unnamed.ClearIndicatorView
import unnamed.getColorFromId
import unnamed.getDrawableFromId
import unnamed.toPx

class IndicatorView(context: Context, attrs: AttributeSet?) :
    LinearLayoutCompat(context, attrs) {

    /**
     * Forces a full-width horizontal row. The preview shows three dots so the layout is visible.
     */
    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = LinearLayoutCompat.HORIZONTAL

        if (isInEditMode) {
            setDotCount(3)
        }
    }

    private val pageListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            // Dots before the current page are activated, the current one is selected
            for ((i, child) in children.withIndex()) {
                child.isActivated = i < position
                child.isSelected = i == position
            }
        }
    }

    fun setDotCount(dotCount: Int) {
        // Old dots are cleared first, so each call replaces the row. A count of 0 or less leaves
        // the row empty, because 1..dotCount is then empty.
        removeAllViews()
        for (index in 1..dotCount) {
            val indicator = ClearIndicatorView(context, null)
            indicator.apply {

                // Every dot is a fixed 20 square with an 8 end margin and 2 of vertical padding,
                // all passed through toPx.
                val size = 20.toPx()
                val params = LinearLayoutCompat.LayoutParams(size, size)
                params.marginEnd = 8.toPx()
                layoutParams = params

                setPadding(0, 2.toPx(), 0, 2.toPx())

                gravity = Gravity.CENTER
                background = context.getDrawableFromId(R.drawable.oval)
                backgroundTintList = context.getColorFromId(R.color.on_surface_minor_select_to_primary)
                isSingleLine = true
                text = "$index"
                setTextAppearance(context, R.style.TextAppearance_B12)
                includeFontPadding = false
                // Auto-size shrinks the label in 1 sp steps, from the text appearance's size down
                // to 1 sp, so multi-digit numbers fit inside the fixed dot.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    this,
                    (Resources.getSystem().displayMetrics.scaledDensity * 1).roundToInt(),
                    textSize.roundToInt(),
                    (1 * Resources.getSystem().displayMetrics.scaledDensity).roundToInt(),
                    TypedValue.COMPLEX_UNIT_PX
                )
                setTextColor(context.getColorFromId(R.color.indicator_text_color))
            }
            addView(indicator)
        }
    }

    fun setViewPager(viewPager: ViewPager) {
        // Throws if the pager has no adapter. The count is read only once, so later adapter
        // changes do not add or remove dots.
        val adapter = viewPager.adapter!!
        val dotCount = adapter.count
        setDotCount(dotCount)

        // Calling the listener directly marks the current page before any page change fires.
        pageListener.onPageSelected(viewPager.currentItem)
        viewPager.b(pageListener)
    }
}
