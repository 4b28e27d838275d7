/*
 * Checks that an equalizer view built from attributes alone takes its measured width from the bar
 * count, bar width and gap it is given.
 */
package feature.summary_reader.reader.widget

import android.app.Activity
import android.view.View.MeasureSpec
import com.miretra.books.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EqualizerViewTest {

    @Test
    fun itsWidthFitsTheBarsItsAttributesAskFor() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The attributes are built in code and passed to the constructor, so no layout file is
        // involved.
        val view = EqualizerView(
            activity,
            Robolectric.buildAttributeSet()
                .addAttribute(R.attr.equalizerBarColor, "#FF00FF00")
                .addAttribute(R.attr.equalizerBarGap, "4px")
                .addAttribute(R.attr.equalizerBarWidth, "10px")
                .addAttribute(R.attr.equalizerBarCount, "3")
                .build()
        )
        // The width is unspecified so the view chooses its own, while the height is fixed at 50
        // px.
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(50, MeasureSpec.EXACTLY))

        // Three bars of 10px with two gaps of 4px.
        assertEquals(3, view.levels.size)
        assertEquals(38, view.measuredWidth)
    }
}
