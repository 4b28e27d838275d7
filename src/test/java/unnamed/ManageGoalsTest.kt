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
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        fun checked() = Goal.entries.filterIndexed { i, _ -> (list.findViewHolderForAdapterPosition(i)!!.itemView as CheckBox).isChecked }
        assertEquals(listOf(Goal.CAREER, Goal.LOVE), checked())

        (list.findViewHolderForAdapterPosition(Goal.HEALTH.ordinal)!!.itemView as CheckBox).performClick()
        activity.click("Save goals")
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<android.view.View>(R.id.btn_cta).performClick()
        idle()

        assertEquals(listOf(Goal.CAREER, Goal.LOVE, Goal.HEALTH), screen.viewModel.goals.value)
        assertFalse(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is ManageGoalsFragment)
    }
}
