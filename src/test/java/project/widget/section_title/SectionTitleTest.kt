/*
 * Builds a SectionTitle from title, subtitle, button text and button visibility attributes. It
 * checks that the view shows the title and the button, and hides both a subtitle of a single space
 * and the secondary title it was never given. It then checks that the action set with setBtnAction
 * runs on click, that setBtnVisible(false) hides the button, and that setting secondary title text
 * shows that view.
 */
package project.widget.section_title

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
class SectionTitleTest {

    @Test
    fun showsItsAttributesHidesBlankTextsAndRunsTheButtonAction() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val title = SectionTitle(
            activity,
            Robolectric.buildAttributeSet()
                .addAttribute(R.attr.titleText, "Continue reading")
                .addAttribute(R.attr.subtitleText, " ")
                .addAttribute(R.attr.btnText, "See all")
                .addAttribute(R.attr.btnVisible, "true")
                .build()
        )
        activity.setContentView(title)
        fun view(id: Int) = title.findViewById<TextView>(id)

        assertEquals("Continue reading", view(R.id.tv_section_title_title).text.toString())
        assertEquals(View.GONE, view(R.id.tv_section_title_subtitle).visibility)
        // No secondary title attribute is given, so that view starts hidden.
        assertEquals(View.GONE, view(R.id.tv_section_title_secondary_title).visibility)
        assertEquals(View.VISIBLE, view(R.id.btn_section_title).visibility)
        assertEquals("See all", view(R.id.btn_section_title).text.toString())

        var clicks = 0
        title.setBtnAction { clicks++ }
        view(R.id.btn_section_title).performClick()
        assertEquals(1, clicks)

        // Visibility can be changed after the attribute set it: the button turns GONE here.
        title.setBtnVisible(false)
        assertEquals(View.GONE, view(R.id.btn_section_title).visibility)
        title.setSecondaryTitleText("· 3 books")
        assertEquals(View.VISIBLE, view(R.id.tv_section_title_secondary_title).visibility)
    }
}
