/*
 * Shows a section with a list of goal items in a flexbox-laid RecyclerView and a call-to-action
 * button. Setting goals hides the list when it is empty and hands it to the adapter. Setting the
 * click callback wires it to the button. The views are looked up lazily, so they resolve only
 * after init has inflated the layout into this frame.
 */
package feature.home.discover.section.manage_goals

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.setPadding
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager
import com.miretra.books.R

import unnamed.GoalItem
import unnamed.GoalsListAdapter
import unnamed.setVisible
import unnamed.toDp

class SectionManageGoalsView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Lazy lookups need the layout inflated first; the first touch comes from init or from a
     * setter called after construction.
     */
    private val rvGoals by lazy { findViewById<RecyclerView>(R.id.rvGoals) }
    private val btnCta by lazy { findViewById<View>(R.id.btnCta) }

    private val goalsListAdapter by lazy { GoalsListAdapter() }

    var goals: List<GoalItem> = emptyList()
        set(value) {
            field = value
            // An empty list hides the RecyclerView but is still submitted, so the adapter drops
            // any rows it was showing.
            rvGoals.setVisible(value.isNotEmpty())
            goalsListAdapter.submitList(value)
        }

    var btnCtaOnClickListener: () -> Unit = {}
        set(value) {
            field = value
            // The button calls the lambda captured here, so each assignment replaces the previous
            // handler.
            btnCta.setOnClickListener { value() }
        }

    init {
        inflate(context, R.layout.layout_section_manage_goals, this)

        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Applies the same padding, 16 converted with toDp, to all four sides.
        setPadding(DEFAULT_VALUE.toDp)

        with(rvGoals) {
            setHasFixedSize(true)
            layoutManager = FlexboxLayoutManager(
                context
            ).apply { d1(0) }
            adapter = goalsListAdapter
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 16
    }
}
