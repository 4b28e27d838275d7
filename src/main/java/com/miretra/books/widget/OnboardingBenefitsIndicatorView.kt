/*
 * A horizontal row of numbered round dots that shows which ViewPager page is selected.
 * setViewPager builds one dot per adapter page through setDotCount, marks the current page, and
 * then registers the shared pageListener. After that, each page selection sets exactly one dot's
 * activated state. In the layout editor, three dots are shown as a preview.
 */
package com.miretra.books.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.widget.TextViewCompat
import androidx.viewpager.widget.ViewPager
import com.miretra.books.R
import unnamed.OnboardingDotView
import unnamed.dpToPx
import kotlin.math.roundToInt

class OnboardingBenefitsIndicatorView(
  context: Context,
  attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs) {

  /**
   * A single instance, so the initial selection in setViewPager and later page events use the same
   * logic.
   */
  val pageListener = PageChangeListener()

  init {
    layoutParams = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    orientation = HORIZONTAL

    if (isInEditMode) {
      setDotCount(3)
    }
  }

  fun setDotCount(dotCount: Int) {
    // Clears old dots so repeated calls rebuild the row instead of appending to it; a count of
    // zero or less leaves it empty.
    removeAllViews()
    for (i in 1..dotCount) {
      val item = OnboardingDotView(context, null).apply {
        layoutParams = LayoutParams(20.dpToPx, 20.dpToPx).apply {
          marginEnd = 8.dpToPx
        }
        setPadding(0, 2.dpToPx, 0, 2.dpToPx)
        gravity = Gravity.CENTER
        background = AppCompatResources.getDrawable(context, R.drawable.oval)
        backgroundTintList = ContextCompat.getColorStateList(
          context, R.color.on_surface_minor_activate_to_primary
        )
        isSingleLine = true
        text = i.toString()
        setTextAppearance(context, R.style.TextAppearance_B12)
        includeFontPadding = false
        // Auto-size shrinks the label from its current text size down to about 1sp, in 1sp steps,
        // so multi-digit numbers fit inside the 20dp dot.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
          this,
          (Resources.getSystem().displayMetrics.scaledDensity * 1).roundToInt(),
          textSize.roundToInt(),
          (1 * Resources.getSystem().displayMetrics.scaledDensity).roundToInt(),
          TypedValue.COMPLEX_UNIT_PX
        )
        setTextColor(
          ContextCompat.getColorStateList(context, R.color.on_surface_default_activate_to_on_primary)
        )
      }
      addView(item)
    }
  }

  fun setViewPager(viewPager: ViewPager) {
    // The adapter must already be set, otherwise the non-null assertion throws.
    setDotCount(viewPager.adapter!!.count)
    // Applies the current page at once, since the listener only reports later changes.
    pageListener.onPageSelected(viewPager.currentItem)
    viewPager.addOnPageChangeListener(pageListener)
  }

  // Marks only the dot of the selected page as activated.
  inner class PageChangeListener : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) = Unit

    override fun onPageScrolled(
      position: Int,
      positionOffset: Float,
      positionOffsetPixels: Int
    ) = Unit

    override fun onPageSelected(position: Int) {
      // Example: position 2 activates the third dot and deactivates the others; an out-of-range
      // position leaves every dot deactivated.
      children.forEachIndexed { index, child ->
        child.isActivated = index == position
      }
    }

  }

}
