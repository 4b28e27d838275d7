/*
 * Builds an AnnouncementView from a title attribute and an action text attribute. It checks that
 * the view shows the title and the action button, hides the message it was never given, and hides
 * the title once it is set to spaces. It also checks that a message set later becomes visible and
 * that a click on the hide button reaches its listener.
 */
package project.widget.announcement

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.miretra.books.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnnouncementViewTest {

    @Test
    fun announcementShowsItsTextsAndHidesBlankOnes() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = AnnouncementView(
            activity,
            Robolectric.buildAttributeSet()
                .addAttribute(R.attr.announcementTitle, "New: audio summaries")
                .addAttribute(R.attr.announcementActionText, "Listen")
                .build()
        )
        activity.setContentView(view)
        // Counts hide clicks; the Kotlin lambda can capture and change this local var.
        var hidden = 0
        view.setBtnHideClickListener { hidden++ }

        val title = view.findViewById<TextView>(R.id.tv_announcement_title)
        assertEquals("New: audio summaries", title.text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.btn_announcement_action).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.tv_announcement_message).visibility)

        // Only spaces count as blank, so the title view is hidden rather than left empty.
        view.title = "   "
        assertEquals(View.GONE, title.visibility)
        view.message = "Tap to start"
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tv_announcement_message).visibility)

        view.findViewById<View>(R.id.btn_announcement_hide).performClick()
        assertEquals(1, hidden)
    }
}
