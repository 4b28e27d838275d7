/*
 * Builds a CarouselTitleView from an attribute set with only a title and a button text. It checks
 * that the title shows, the views for the subtitle and secondary title are hidden, the button's
 * taps reach the listener, and that the button and subtitle can be switched from code afterwards.
 */
package project.widget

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
class CarouselTitleViewTest {

    @Test
    fun titleRowShowsItsAttributesAndHidesWhatIsMissing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val row = CarouselTitleView(
            activity,
            Robolectric.buildAttributeSet()
                .addAttribute(R.attr.cvTitle, "Trending")
                .addAttribute(R.attr.cvButtonText, "See all")
                .build()
        )
        activity.setContentView(row)
        var clicks = 0
        // The listener counts taps on the row's button.
        row.setOnBtnClickListener { clicks++ }

        assertEquals("Trending", row.findViewById<TextView>(R.id.tv_title).text.toString())
        // No subtitle or secondary title attribute was given, so both views are GONE rather than
        // empty.
        assertEquals(View.GONE, row.findViewById<View>(R.id.tv_subtitle).visibility)
        assertEquals(View.GONE, row.findViewById<View>(R.id.tv_secondary_title).visibility)
        row.findViewById<View>(R.id.btn_main).performClick()
        assertEquals(1, clicks)

        // false hides the button with GONE, not INVISIBLE.
        row.setBtnVisibleOrGone(false)
        assertEquals(View.GONE, row.findViewById<View>(R.id.btn_main).visibility)
        // Assigning a subtitle makes its view visible again.
        row.subtitle = "Picked for you"
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.tv_subtitle).visibility)
    }
}
