/*
 * Checks that a fresh ReaderStartButtons shows its default read wrapper and hides the primary read
 * button, and that the listen and default read buttons run the actions set on them. It then checks
 * that setButtonsEqual(true) hides the default wrapper and lets the primary read button run the
 * same read action.
 */
package project.widget

import android.app.Activity
import android.view.View
import com.miretra.books.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import project.widget.reader_start_buttons.ReaderStartButtons

@RunWith(RobolectricTestRunner::class)
class ReaderStartButtonsTest {

    @Test
    fun equalButtonsShowOneReadButtonAndEachButtonRunsItsAction() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val buttons = ReaderStartButtons(activity)
        activity.setContentView(buttons)
        assertEquals(View.VISIBLE, buttons.findViewById<View>(R.id.wrapper_reed_default).visibility)
        assertEquals(View.GONE, buttons.findViewById<View>(R.id.btn_reed_primary).visibility)

        // Records each action's name in click order, so the final list shows which action each
        // button ran and that no click ran twice.
        val clicked = mutableListOf<String>()
        buttons.setReadClickAction { clicked += "read" }
        buttons.setListenClickAction { clicked += "listen" }
        buttons.findViewById<View>(R.id.btn_listen).performClick()
        buttons.findViewById<View>(R.id.btn_reed_default).performClick()

        buttons.setButtonsEqual(true)
        assertEquals(View.GONE, buttons.findViewById<View>(R.id.wrapper_reed_default).visibility)
        // The read action was set before the swap and still runs from the primary button, so
        // setButtonsEqual does not drop it.
        buttons.findViewById<View>(R.id.btn_reed_primary).performClick()
        assertEquals(listOf("listen", "read", "read"), clicked)
    }
}
