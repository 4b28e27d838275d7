/*
 * Checks that a ContentBadgeView built without attributes labels itself a summary and tints its
 * background with the theme's primary colour made translucent.
 */
package project.widget

import android.app.Activity
import android.widget.TextView
import com.miretra.books.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContentBadgeViewTest {

    @Test
    fun labelsItsContentTypeInTheThemesColour() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val badge = ContentBadgeView(activity, null)
        activity.setContentView(badge)

        // Without the attribute a badge is a summary's.
        assertEquals(ContentBadgeView.ContentType.SUMMARY, badge.contentType)
        assertEquals("Summary", badge.findViewById<TextView>(R.id.label).text.toString())
        // Its background is the primary colour at alpha 33.
        val primary = activity.resources.getColor(R.color.start_primary, null)
        // Keeps primary's RGB bits with the 0xFFFFFF mask and puts 33 in the top byte by shifting
        // it 24 bits; a primary of 0xFF123456 would give 0x21123456.
        assertEquals((33 shl 24) or (primary and 0xFFFFFF), badge.backgroundTintList!!.defaultColor)
    }
}
