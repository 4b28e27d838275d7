/*
 * Shows one daily mission task as a row with an image, a title, and either a completion indicator
 * or a progress bar with "done/total" text. setTask is the only binding entry point and may be
 * called again to rebind the row. Each call clamps progress to total, passes the image request to
 * enqueue, and switches which widgets are visible. In edit mode the row binds a sample task so the
 * layout preview shows content.
 */
package feature.home.activity.personal.section

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isInvisible

import com.miretra.books.R

import unnamed.ImageRequestBuilder
import unnamed.MissionTask
import unnamed.enqueue
import unnamed.imageLoader

class DailyMissionTaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val ivImage: ImageView by lazy { findViewById<ImageView>(R.id.iv_image) }
    private val tvTitle: TextView by lazy { findViewById<TextView>(R.id.tv_title) }
    private val viewCompletedIndicator: View by lazy { findViewById<View>(R.id.view_completed_indicator) }
    private val wrapperProgress: View by lazy { findViewById<View>(R.id.wrapper_progress) }
    private val pbProgress: ProgressBar by lazy { findViewById<ProgressBar>(R.id.pb_progress) }
    private val tvProgress: TextView by lazy { findViewById<TextView>(R.id.tv_progress) }

    init {
        inflate(context, R.layout.layout_mission_task, this)

        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL

        if (isInEditMode) {
            setTask(MissionTask("Streak", 1, 0, ""))
        }
    }

    fun setTask(task: MissionTask) {
        task.apply {
            // This value is a clamped count, not a percentage. For example, progress 5 with total
            // 3 gives 3, so the bar never exceeds its max and the text reads "3/3".
            val percentProgress = progress.coerceAtMost(total)

            // Load the task image into ivImage
            val loader = imageLoader(ivImage.context)
            val request = ImageRequestBuilder(ivImage.context)
            request.data = imageUrl
            enqueue(request, ivImage, loader)
            tvTitle.text = title

            // The indicator uses INVISIBLE and keeps its space, while the progress wrapper uses
            // GONE and gives its space up. Exactly one of the two shows for any value of
            // completed.
            viewCompletedIndicator.isInvisible = !completed
            wrapperProgress.isGone = completed
            pbProgress.max = total
            pbProgress.progress = percentProgress

            // When total is 0, the bar's max is 0 and the text would read "0/0", so the text is
            // hidden but keeps its space.
            tvProgress.isInvisible = total == 0
            tvProgress.text = "$percentProgress/$total"
        }
    }
}
