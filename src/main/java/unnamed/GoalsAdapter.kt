package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R

/**
 * Goals as a list of options: the life goals of the journey, the goals of the growth plan and the
 * intro challenge. The selected ones are marked; a tap on a goal goes to [onGoalClick].
 */
class GoalsAdapter(private val onGoalClick: ((Any?) -> Any?)? = null) : RecyclerView.Adapter<GoalsAdapter.Holder>() {

    var goals: List<Any?> = emptyList()

    var selected: List<Any?> = emptyList()

    class Holder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_journey_goal, parent, false) as TextView)

    override fun getItemCount() = goals.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val goal = goals[position]
        holder.title.text = when (goal) {
            is LifeGoal -> holder.title.context.getString(titleOf(goal))
            is Goal -> holder.title.context.getString(goal.titleRes)
            else -> goal.toString()
        }
        holder.title.isSelected = goal in selected
        val click = onGoalClick
        holder.title.setOnClickListener(if (click == null) null else View.OnClickListener { click(goal) })
    }

    companion object {
        /** The words a life goal is shown in. */
        fun titleOf(goal: LifeGoal) = when (goal) {
            LifeGoal.CAREER -> R.string.journey_life_goal_career
            LifeGoal.MONEY -> R.string.journey_life_goal_money
            LifeGoal.PRODUCTIVITY -> R.string.journey_life_goal_productivity
            LifeGoal.FAMILY -> R.string.journey_life_goal_family
            LifeGoal.HEALTH -> R.string.journey_life_goal_health
            LifeGoal.LOVE -> R.string.journey_life_goal_love
            LifeGoal.HAPPINESS -> R.string.journey_life_goal_happiness
            LifeGoal.POPULARITY -> R.string.journey_life_goal_popularity
        }
    }
}
