/*
 * Shows a panel for a whole daily mission: a list of its tasks and a badge counting the completed
 * ones. The badge's tint marks whether the mission is finished. setMission gives the task list to
 * the adapter and recomputes the count and tint on every call. The adapter is attached in init,
 * after inflation, so setMission works on a freshly built view. Both badge colors are resolved
 * lazily from theme attributes the first time they are used. In edit mode a two-task sample
 * mission is bound for the preview.
 */
package feature.home.activity.personal.section

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.miretra.books.R

import unnamed.DailyMission
import unnamed.MissionTaskAdapter
import unnamed.MissionTask
import unnamed.SystemClocks
import unnamed.ThemeAttrs
import unnamed.drawableOf

class DailyMissionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val rvTasks: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_tasks) }
    private val tvCompletedCount: TextView by lazy { findViewById<TextView>(R.id.tv_completed_count) }

    private val colorInProgress: Int by lazy {
        ThemeAttrs.resolveColor(R.attr.colorOnBackgroundTertiary, this)
    }
    private val colorCompleted: Int by lazy { ThemeAttrs.resolveColor(R.attr.colorOrange, this) }

    private val tasksListAdapter: MissionTaskAdapter by lazy { MissionTaskAdapter() }

    fun setMission(mission: DailyMission) {
        tasksListAdapter.submitList(mission.tasks)
        // The count comes from the tasks' own completed flags. With two tasks where one is
        // completed, it is 1, which picks the plural form and is also formatted into the text.
        val completedTasksCount = mission.tasks.count { it.completed }
        tvCompletedCount.text = context.resources.getQuantityString(
            R.plurals.activity_daily_mission_completed_count,
            completedTasksCount,
            completedTasksCount
        )
        // The tint depends on mission.isCompleted, not on whether the count equals the number of
        // tasks, so the two can disagree if the mission data does.
        tvCompletedCount.backgroundTintList = ColorStateList.valueOf(
            if (mission.isCompleted) colorCompleted
            else colorInProgress
        )
    }

    init {
        inflate(context, R.layout.layout_daily_mission, this)

        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        background = drawableOf(context, R.drawable.rect_panel_default_m)
        orientation = VERTICAL

        // The adapter is attached before any setMission call, including the edit-mode one below.
        rvTasks.adapter = tasksListAdapter

        if (isInEditMode) {
            setMission(
                DailyMission(
                    SystemClocks.clock.now(),
                    listOf(
                        MissionTask("Streak", 1, 1, ""),
                        MissionTask("Read a summary", 1, 0, "")
                    )
                )
            )
        }
    }
}
