/*
 * Opens the goals screen by deep link for a user who already has career and love goals. The test
 * checks which checkboxes are checked, then clicks Health. The view model's list keeps the order
 * of selection, while the checkboxes follow the order of Goal.entries.
 */
package unnamed

import android.widget.CheckBox
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import project.entity.user.User

@RunWith(RobolectricTestRunner::class)
@Config(application = ReturningUserApp::class)
class GoalsTest {

    @Test
    fun theUsersGoalsShowCheckedAndAGoalCheckedJoinsThem() {
        // The user is stored before the link is opened, so the screen starts with these goals.
        val activity = openLink("pagewise://goals", before = {
            GlobalContext.get().get<UserRepository>().update(User(goals = listOf("career", "love")))
        })
        val model = (activity.screen() as GoalsFragment).viewModel
        // Assumes the i-th child of items is the checkbox for Goal.entries[i]; the result comes
        // out in enum order.
        fun checked() = Goal.entries.filterIndexed { i, _ -> ((activity.screen() as GoalsFragment).items.getChildAt(i) as CheckBox).isChecked }

        assertEquals(listOf(Goal.CAREER, Goal.LOVE), checked())

        activity.click("Health")

        // The new goal is appended after the existing ones.
        assertEquals(listOf(Goal.CAREER, Goal.LOVE, Goal.HEALTH), model.goalsState.value!!.goals)
        // In enum order HEALTH comes before LOVE, so the checked list differs from the model's
        // list.
        assertEquals(listOf(Goal.CAREER, Goal.HEALTH, Goal.LOVE), checked())
    }
}
