package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R

/** The goals of a growth plan, each as its title; [refresh] shows a new list of [goals]. */
class GrowthPlanAdapter : RecyclerView.Adapter<GrowthPlanAdapter.GoalHolder>() {
    var goals: List<Goal> = emptyList()

    fun refresh() = notifyDataSetChanged()

    override fun getItemCount() = goals.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GoalHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_growth_plan_goal, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: GoalHolder, position: Int) {
        holder.title.setText(goals[position].titleRes)
    }

    class GoalHolder(val title: TextView) : RecyclerView.ViewHolder(title)
}
