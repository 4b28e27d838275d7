/*
 * A RecyclerView that, when the first over-scroll mode it is given is if-content-scrolls, chooses
 * again between never and always after every layout.
 */
package platform.widget.recycler_view.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

open class FixedOverScrollRecyclerView : RecyclerView {

	// Whether the first mode set was OVER_SCROLL_IF_CONTENT_SCROLLS; if so, onLayout picks the mode from the actual scroll ranges.
	private var alwaysOverScroll: Boolean? = null

	constructor(context: Context) : super(context)
	constructor(context: Context, set: AttributeSet?) : super(context, set)

	final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
		super.onLayout(changed, left, top, right, bottom)
		// Runs after super.onLayout so the ranges match the new layout; for example, a content
		// range of 800 in a height of 1000, with the width also fitting, gives OVER_SCROLL_NEVER.
		if (alwaysOverScroll == true) {
			overScrollMode = if (computeVerticalScrollRange() <= height && computeHorizontalScrollRange() <= width) {
				OVER_SCROLL_NEVER
			} else {
				OVER_SCROLL_ALWAYS
			}
		}
	}

	override fun setOverScrollMode(overScrollMode: Int) {
		// Only the first call sets the flag, and later calls, including those that onLayout makes,
		// keep it.
		if (alwaysOverScroll == null) {
			alwaysOverScroll = overScrollMode == OVER_SCROLL_IF_CONTENT_SCROLLS
		}
		super.setOverScrollMode(overScrollMode)
	}
}
