/*
 * Shows a horizontal row of numbered round badges, one per page, and ties it to a ViewPager.
 * populate rebuilds the row from scratch. setViewPager sizes the row to the pager adapter's count
 * and registers the IndicatorPageListener that init builds with this view and 0. In the layout
 * editor, three placeholder badges are drawn for the preview.
 */
package project.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewpager.widget.ViewPager

import com.miretra.books.R

import kotlin.math.roundToInt

import unnamed.ContextColors
import unnamed.Dimens
import unnamed.Drawables
import unnamed.IndicatorPageListener
import unnamed.TextAutoSize

class IndicatorView constructor(
	context: Context, attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs) {

	private val pageChangeListener: IndicatorPageListener

	init {
		layoutParams = ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
		)
		orientation = LinearLayoutCompat.HORIZONTAL
		if (isInEditMode) {
			populate(3)
		}

		pageChangeListener = IndicatorPageListener(this, 0)
	}

	fun populate(total: Int) {
		// Existing badges are cleared first, so repeated calls replace the row; a total of zero or
		// less leaves the row empty.
		removeAllViews()
		for (i in 1..total) {
			AppCompatTextView(context, null).apply {
				val size = Dimens.dpToPx(20)
				layoutParams =
					LinearLayoutCompat.LayoutParams(size, size).apply { marginEnd = Dimens.dpToPx(8) }
				val verticalPadding = Dimens.dpToPx(2)
				setPadding(0, verticalPadding, 0, verticalPadding)
				gravity = Gravity.CENTER
				background = Drawables.getDrawable(context, R.drawable.oval)
				backgroundTintList = ContextColors
					.getColorStateList(context, R.color.on_surface_minor_select_to_primary)
				setSingleLine()
				text = i.toString()
				setTextAppearance(context, R.style.TextAppearance_B12)
				includeFontPadding = false
				val minTextSize = Dimens.spToPx(2)
				// This is read after setTextAppearance, so the auto-size ceiling is the
				// appearance's text size in pixels. The text can then only shrink, down to 2sp in
				// 1sp steps, to fit the 20dp badge.
				val maxTextSize = textSize.roundToInt()
				val stepGranularity = Dimens.spToPx(1)
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
					TextAutoSize.setUniformWithConfiguration(
						this,
						minTextSize,
						maxTextSize,
						stepGranularity,
						TypedValue.COMPLEX_UNIT_PX
					)
				} else {
					setAutoSizeTextTypeUniformWithConfiguration(
						minTextSize,
						maxTextSize,
						stepGranularity,
						TypedValue.COMPLEX_UNIT_PX
					)
				}
				setTextColor(ContextColors.getColorStateList(context, R.color.indicator_text_color))
			}.let(::addView)
		}
	}

	fun setViewPager(viewPager: ViewPager) {
		val adapter = viewPager.adapter
		// The pager must already have an adapter, or the !! throws.
		populate(adapter!!.count)
		val currItem = viewPager.currentItem
		// The listener gets the current page up front, because adding it to the pager only reports
		// later page changes.
		pageChangeListener.onPageSelected(currItem)
		viewPager.addOnPageChangeListener(pageChangeListener)
	}

}
