/*
 * Lays out a linear list with a layout pass that reaches far past the visible area at both ends,
 * so items that scroll off screen stay attached instead of going back to the recycler.
 */
package platform.widget.recycler_view.layout_manager

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DisabledRecyclingLinearLayoutManager : LinearLayoutManager {

	constructor(
		context: Context
	) : super(context)

	constructor(
		context: Context,
		orientation: Int,
		reverseLayout: Boolean
	) : super(context, orientation, reverseLayout)

	constructor(
		context: Context,
		attrs: AttributeSet?,
		defStyleAttr: Int,
		defStyleRes: Int
	) : super(context, attrs, defStyleAttr, defStyleRes)

	// Huge extra space on both sides keeps every item laid out, so none get recycled.
	override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
		// Index 0 is the extra space before the start edge, and index 1 is the extra space after
		// the end edge.
		extraLayoutSpace[0] = 999999999
		extraLayoutSpace[1] = 999999999
	}
}
