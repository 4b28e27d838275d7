/*
 * Opens the goals editor for a user whose profile already holds the career and love goals. It lays
 * out the list by hand and reads each row's checkbox by adapter position, taking position i to be
 * the goal with ordinal i. One test saves a tapped goal through the confirmation dialog. The other
 * changes the profile before saving and checks the tap survives.
 */
package unnamed

import android.app.AlertDialog
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import project.entity.user.User

@RunWith(RobolectricTestRunner::class)
@Config(application = ReturningUserApp::class)
class ManageGoalsTest {

    @Test
    fun aGoalChosenAndConfirmedBecomesTheScreensGoals() {
        val screen = ManageGoalsFragment()
        val activity = openFromStart(before = {
            GlobalContext.get().get<UserRepository>().update(User(goals = listOf("career", "love")))
        }) { screen }
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rv_choice)
        // Measuring and laying out by hand, on a tall area, binds the rows so
        // findViewHolderForAdapterPosition returns a holder instead of null.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        fun checked() = Goal.entries.filterIndexed { i, _ -> (list.findViewHolderForAdapterPosition(i)!!.itemView as CheckBox).isChecked }
        assertEquals(listOf(Goal.CAREER, Goal.LOVE), checked())

        (list.findViewHolderForAdapterPosition(Goal.HEALTH.ordinal)!!.itemView as CheckBox).performClick()
        activity.click("Save goals")
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<android.view.View>(R.id.btn_cta).performClick()
        idle()

        // The tapped goal is appended after the existing ones, and the editor closes.
        assertEquals(listOf(Goal.CAREER, Goal.LOVE, Goal.HEALTH), screen.viewModel.goals.value)
        assertFalse(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is ManageGoalsFragment)
    }

    // A goal tapped stays chosen, and checked, when the profile changes before the goals are saved.
    @Test
    fun aGoalTappedStaysChosenWhenTheProfileChanges() {
        val screen = ManageGoalsFragment()
        openFromStart(before = {
            GlobalContext.get().get<UserRepository>().update(User(goals = listOf("career", "love")))
        }) { screen }
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rv_choice)
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        fun checked() = Goal.entries.filterIndexed { i, _ -> (list.findViewHolderForAdapterPosition(i)!!.itemView as CheckBox).isChecked }
        (list.findViewHolderForAdapterPosition(Goal.HEALTH.ordinal)!!.itemView as CheckBox).performClick()

        // Same goals but a different goalMillis: a profile change that must not reset the pending
        // choice.
        GlobalContext.get().get<UserRepository>().update(User(goals = listOf("career", "love"), goalMillis = 900_000L))
        idle()
        // Laid out again so the rows are rebound after the update.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)

        assertEquals(listOf(Goal.CAREER, Goal.LOVE, Goal.HEALTH), screen.viewModel.chosen)
        // Checked rows follow Goal.entries order, so HEALTH sits between CAREER and LOVE here,
        // unlike in the chosen list.
        assertEquals(listOf(Goal.CAREER, Goal.HEALTH, Goal.LOVE), checked())
    }
}
