/*
 * Inflates the daily mission task row layout into a view holder and looks up its divider and task
 * view once, when the holder is built.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.miretra.books.R
import feature.activity.personal.section.DailyMissionTaskView

class DailyMissionTaskViewHolder(parent: ViewGroup) :
    BaseViewHolder(
        LayoutInflaterHelper.inflate(
            parent,
            R.layout.item_daily_mission_task,
            parent,
            false
        ) as View
    ) {
    /**
     * Both views are found eagerly in the constructor, so the layout must contain both ids.
     */
    val divider: View = itemView.findViewById(R.id.view_item_daily_mission_task_divider)
    val taskView: DailyMissionTaskView =
        itemView.findViewById(R.id.mtv_item_daily_mission_task)
}
