/*
 * Checks IndicatorView against a ViewPager with a three-page adapter: once attached it shows one
 * TextView per page numbered from 1, selects the child for the pager's current page and follows
 * later page changes.
 */
package project.widget

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IndicatorViewTest {

    @Test
    fun numbersThePagesAndSelectsTheCurrentOne() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pager = ViewPager(activity).apply {
            // A minimal adapter: each page is a bare View added to and removed from the container,
            // and the page object is that view, so isViewFromObject compares by identity.
            adapter = object : PagerAdapter() {
                override fun getCount() = 3
                override fun isViewFromObject(view: View, item: Any) = view === item
                override fun instantiateItem(container: ViewGroup, position: Int): Any =
                    View(activity).also { container.addView(it) }
                override fun destroyItem(container: ViewGroup, position: Int, item: Any) =
                    container.removeView(item as View)
            }
            // The page is chosen before the indicator is attached, so the first selection comes
            // from the pager.
            currentItem = 1
        }
        val indicator = IndicatorView(activity, null)
        // Both views go in one layout on screen.
        activity.setContentView(android.widget.LinearLayout(activity).apply {
            addView(indicator)
            addView(pager)
        })

        // Attaching builds the numbered children.
        indicator.setViewPager(pager)
        assertEquals(listOf("1", "2", "3"), (0 until indicator.childCount).map { (indicator.getChildAt(it) as TextView).text.toString() })
        // Only index 1 is selected, matching currentItem.
        assertEquals(listOf(false, true, false), (0 until 3).map { indicator.getChildAt(it).isSelected })

        // Changing the page moves the selection with no further setViewPager call.
        pager.currentItem = 2
        assertEquals(listOf(false, false, true), (0 until 3).map { indicator.getChildAt(it).isSelected })
    }
}
