/*
 * Checks that GrowthPlanView lists one text row per goal, in the given order, each showing that
 * goal's title string.
 */
package project.widget

import android.app.Activity
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.Goal

@RunWith(RobolectricTestRunner::class)
class GrowthPlanViewTest {

    @Test
    fun listsTheTitlesOfThePlansGoals() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply { setTheme(R.style.Theme_Headway) }
        val plan = GrowthPlanView(activity)
        activity.setContentView(plan)

        plan.setupGoals(listOf(Goal.CAREER, Goal.HEALTH))
        // The goals are set before the list is measured, so its adapter already has both.
        val list = plan.findViewById<RecyclerView>(R.id.recycler)
        // Measuring and laying out by hand makes the list create its rows before they are read;
        // AT_MOST 400 caps the height it may take.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(400, MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        // Each row is a TextView whose text is its goal's string resource.
        assertEquals(
            listOf(activity.getString(R.string.goal_career), activity.getString(R.string.goal_health)),
            (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        )
    }
}
