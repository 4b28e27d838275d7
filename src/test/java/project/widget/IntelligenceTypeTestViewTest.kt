/*
 * Checks that IntelligenceTypeTestView changes its title and button text with whether test results
 * exist, and that a tap on its button reaches the card's own click listener.
 */
package project.widget

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import com.miretra.books.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IntelligenceTypeTestViewTest {

    @Test
    fun textsFollowWhetherResultsExistAndTheButtonClicksTheCard() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.Theme_Headway)
        val card = IntelligenceTypeTestView(activity, null)
        activity.setContentView(card)
        var clicks = 0
        // The listener is set on the card, not on its button.
        card.setOnClickListener { clicks++ }

        card.setResultsAvailable(true)
        assertEquals("Intelligence test results", card.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("See full results", card.findViewById<Button>(R.id.button).text.toString())
        // Switching results off brings back the take-a-test text on the button.
        card.setResultsAvailable(false)
        assertEquals("Take a test", card.findViewById<Button>(R.id.button).text.toString())

        // A tap on the button counts once on the card's listener.
        card.findViewById<Button>(R.id.button).performClick()
        assertEquals(1, clicks)
    }
}
