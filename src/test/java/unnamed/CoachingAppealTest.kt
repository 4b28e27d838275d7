/*
 * Walks the coaching appeal flow page by page through the UI and checks the collected answers held
 * in the Koin-provided CoachingAppealData. The flow runs four intro pages, a topic, three yes/no
 * questions, a typed question and a typed email. After the last Next, the appeal screen hosts the
 * payment screen as its only child fragment.
 */
package unnamed

import android.widget.EditText
import android.view.View
import android.view.ViewGroup
import com.miretra.books.presentation.screens.coaching.appeal.CoachingAppealData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoachingAppealTest {

    @Test
    fun theAppealsPagesTakeTheTopicTheAnswersTheQuestionAndTheEmail() {
        val activity = openFromStart { CoachingAppealFragment() }
        // Depth-first search for the first EditText under the current screen's view; the !! fails
        // the test if the page has none.
        fun type(text: String) {
            fun find(view: View): EditText? = view as? EditText
                ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
            find(activity.screen().requireView())!!.setText(text)
        }
        assertTrue(activity.texts().contains("A coach reads your question and answers you in person."))
        // Four Next clicks pass the introductory pages.
        repeat(4) { activity.click("Next") }
        activity.click("Career")
        activity.click("Next")
        assertTrue(activity.texts().contains("Do you like your work?"))
        activity.click("Yes")
        activity.click("Next")
        activity.click("No")
        activity.click("Next")
        activity.click("Yes")
        activity.click("Next")
        type("How do I ask for a raise?")
        activity.click("Next")
        type("ada@example.com")
        activity.click("Next")

        val appeal = GlobalContext.get().get<CoachingAppealData>()
        // The answers, clicked Yes, No, Yes, are expected as true, false, true, followed by the
        // typed question.
        assertEquals(CoachingAppealData(true, false, true, "How do I ask for a raise?"), appeal)
        // Picking "Career" stores a topic whose id is "career".
        assertEquals("career", appeal.topic?.id)
        assertEquals("ada@example.com", appeal.email)
        // `single()` also fails if more than one child fragment is attached.
        assertTrue(activity.screen().childFragmentManager.fragments.single() is CoachingAppealPaymentScreen)
    }
}
