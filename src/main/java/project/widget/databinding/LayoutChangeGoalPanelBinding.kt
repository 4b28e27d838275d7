/*
 * Holds layout_change_goal_panel's root and three child views. bind finds each by ID under the
 * given view, and the non-null assertion throws NullPointerException without naming the missing
 * ID.
 */
package project.widget.databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.miretra.books.R

/** The views of layout_change_goal_panel. */
class LayoutChangeGoalPanelBinding private constructor(
    private val rootView: View,
    val tvSubtitle: TextView,
    val rvGoals: RecyclerView,
    val btnChangeGoal: Button,
) : ViewBinding {
    /**
     * The root is the view that was passed to bind.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * JvmStatic lets Java callers call bind on the class itself.
         */
        @JvmStatic
        fun bind(view: View): LayoutChangeGoalPanelBinding = LayoutChangeGoalPanelBinding(
            view,
            ViewBindings.findChildViewById(view, R.id.tv_subtitle)!!,
            ViewBindings.findChildViewById(view, R.id.rv_goals)!!,
            ViewBindings.findChildViewById(view, R.id.btn_change_goal)!!,
        )
    }
}
