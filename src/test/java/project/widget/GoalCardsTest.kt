/*
 * Checks two profile cards on a shared themed activity. ChangeGoalPanelView shows choose texts and
 * no list while it has no goals, switches to change texts with one row per goal once they are set,
 * and passes taps on its button to a ClickAction. IntroChallengeView picks its subtitle from
 * whether the challenge is free.
 */
package project.widget

import android.app.Activity
import android.view.View
import android.view.View.MeasureSpec
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miretra.books.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import project.entity.system.JourneyData.LifeGoal
import unnamed.ClickAction

@RunWith(RobolectricTestRunner::class)
class GoalCardsTest {

    /**
     * The Headway theme is set once, before either card is built.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply {
        setTheme(R.style.Theme_Headway)
    }

    @Test
    fun goalPanelSwitchesBetweenChoosingAndChangingGoals() {
        val panel = ChangeGoalPanelView(activity, null)
        activity.setContentView(panel)
        fun text(id: Int) = panel.findViewById<TextView>(id).text.toString()
        // The list is read once; later checks see the same view change.
        val list = panel.findViewById<RecyclerView>(R.id.rv_goals)

        // No goals yet: the choose texts, and no list.
        assertEquals(activity.getString(R.string.profile_change_goal_empty_subtitle), text(R.id.tv_subtitle))
        assertEquals(activity.getString(R.string.profile_choose_goal_btn), text(R.id.btn_change_goal))
        assertEquals(View.GONE, list.visibility)

        // Setting goals switches both texts and shows the list.
        panel.setGoals(listOf(LifeGoal.CAREER, LifeGoal.HEALTH))
        assertEquals(activity.getString(R.string.profile_change_goal_subtitle), text(R.id.tv_subtitle))
        assertEquals(activity.getString(R.string.profile_change_goal_btn), text(R.id.btn_change_goal))
        assertEquals(View.VISIBLE, list.visibility)
        // EXACTLY 1080 wide and AT_MOST 800 high lets the list take the height its rows need; the
        // layout pass then creates one row per goal.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        // Two goals give two rows.
        assertEquals(2, list.childCount)

        var clicks = 0
        val change: () -> Unit = { clicks++ }
        // The lambda is wrapped in a ClickAction; one tap on the button runs it once.
        panel.setActionListener(ClickAction(change, 0))
        panel.findViewById<Button>(R.id.btn_change_goal).performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun introChallengeCardSaysWhetherTheChallengeIsFree() {
        val card = IntroChallengeView(activity, null)
        activity.setContentView(card)
        // Each call rewrites the subtitle, so the same card can go from the free text to the paid
        // one.
        card.setupSubscriptionStatus(forFree = true)
        assertEquals(activity.getString(R.string.intro_challenge_card_free_subtitle), card.findViewById<TextView>(R.id.subtitle).text.toString())
        card.setupSubscriptionStatus(forFree = false)
        assertEquals(activity.getString(R.string.intro_challenge_card_subtitle), card.findViewById<TextView>(R.id.subtitle).text.toString())
    }
}
