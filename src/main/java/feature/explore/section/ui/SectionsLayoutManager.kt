/*
 * A linear layout manager that keeps far off-screen items laid out and saves per-child state along
 * with its own scroll state. onSaveInstanceState collects the state of each SavableView child,
 * keyed by its Int tag. onRestoreInstanceState restores the base state at once and posts a
 * RestoreRunnable on the attached RecyclerView for the children.
 */
package feature.explore.section.ui

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.RestoreRunnable
import unnamed.SavableView
import unnamed.SectionsSavedState
import unnamed.StateMap

class SectionsLayoutManager : LinearLayoutManager {

    constructor(context: Context) : super(context)
    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    /**
     * Set only between attach and detach, so a restore while detached skips the posted child step.
     */
    private var recyclerView: RecyclerView? = null

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        // Asks for this many extra pixels before and after the viewport, so items far off screen
        // stay children and are reached by onSaveInstanceState.
        extraLayoutSpace[0] = 999999999
        extraLayoutSpace[1] = 999999999
    }

    override fun onAttachedToWindow(view: RecyclerView?) {
        recyclerView = view
    }

    override fun onDetachedFromWindow(view: RecyclerView?) {
        recyclerView = null
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SectionsSavedState) {
            super.onRestoreInstanceState(state.superState)
            recyclerView?.post(RestoreRunnable(state, this, 9))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val sectionsSavedState =
            SectionsSavedState(super.onSaveInstanceState())
        sectionsSavedState.childStates = StateMap()
        (0 until childCount).forEach { index ->
            val view = getChildAt(index) ?: throw IndexOutOfBoundsException()
            if (view is SavableView) {
                view.onSaveInstanceState()
                    ?.let { saved ->
                        sectionsSavedState.childStates!!
                            .put(view.tag as Int, saved)
                    }
            }
        }
        return sectionsSavedState
    }
}
