/*
 * Opens the review flow, types a review, submits it and closes the thanks. It checks the view
 * model's text and result and that the flow has left fcv_app.
 */
package unnamed

import android.view.View
import android.widget.EditText
import com.miretra.books.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReviewFlowTest {

    @Test
    fun aReviewWrittenIsSentThenTheThanksCloseTheFlow() {
        val screen = ReviewFlowFragment()
        val activity = openFromStart { screen }
        val cta = screen.ctaButtonView()
        assertFalse(cta.isEnabled)

        // The surrounding spaces are typed on purpose: the submitted text is expected trimmed, and
        // this text enables the button.
        screen.requireView().findViewById<EditText>(R.id.et_screen_review_flow_internal).setText("  Short and clear  ")
        assertTrue(cta.isEnabled)
        activity.click("Submit")

        assertEquals("Short and clear", screen.viewModel().reviewText)
        assertEquals(View.VISIBLE, screen.finishedWrapper.value.visibility)
        activity.click("Done")
        // Done sets ReviewFlowResult as the flow's result and removes the fragment from fcv_app.
        assertEquals(ReviewFlowResult, screen.viewModel().result)
        assertFalse(activity.supportFragmentManager.findFragmentById(R.id.fcv_app) is ReviewFlowFragment)
    }
}
