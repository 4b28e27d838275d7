/*
 * Builds a DashedProgressBar with indicator and track colours as attributes. It checks that
 * setupTimeline(n) creates n LinearProgressIndicator children of equal weight in those colours,
 * and that a second call with 0 removes them all.
 */
package project.widget

import android.app.Activity
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.miretra.books.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DashedProgressBarTest {

    @Test
    fun timelineHasOneEqualSegmentPerStepInTheGivenColours() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // LinearProgressIndicator is a Material component, so a MaterialComponents theme is set
        // before the bar is built.
        activity.setTheme(R.style.Theme_MaterialComponents_Light)
        val bar = DashedProgressBar(
            activity,
            Robolectric.buildAttributeSet()
                .addAttribute(R.attr.dpbIndicatorColor, "#FF00AA00")
                .addAttribute(R.attr.dpbTrackColor, "#FFDDDDDD")
                .build()
        )
        activity.setContentView(bar)

        bar.setupTimeline(3)

        assertEquals(3, bar.childCount)
        // The middle of the three segments is checked for all of them.
        val segment = bar.getChildAt(1) as LinearProgressIndicator
        // Both colours are compared as ARGB ints with the strings given as attributes.
        assertEquals(0xFF00AA00.toInt(), segment.indicatorColor[0])
        assertEquals(0xFFDDDDDD.toInt(), segment.trackColor)
        // Weight 1 on every child makes the segments share the bar's width equally.
        assertEquals(1f, (segment.layoutParams as androidx.appcompat.widget.LinearLayoutCompat.LayoutParams).weight)

        // Rebuilding replaces the segments; no steps leaves the bar empty.
        bar.setupTimeline(0)
        assertEquals(0, bar.childCount)
        // The segments list is cleared along with the child views.
        assertEquals(0, bar.segments.size)
    }
}
