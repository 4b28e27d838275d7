/*
 * Checks that a linear layout manager with recycling turned off keeps every item of a list
 * attached to the view tree, even items far below the visible area.
 */
package platform.widget.recycler_view.layout_manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DisabledRecyclingLinearLayoutManagerTest {

    @Test
    fun everyItemIsLaidOutEvenFarOffScreen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = DisabledRecyclingLinearLayoutManager(activity)
        // Fifty items, each a bare view at least 100 px tall with nothing bound, so only the count
        // and height matter.
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply { minimumHeight = 100 }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
            override fun getItemCount() = 50
        }
        activity.setContentView(list)
        // The list is measured and laid out by hand at 200 by 300 px, which gives a known visible
        // height to compare with the fifty items.
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 200, 300)

        // 300 px shows three items; all fifty stay attached.
        assertEquals(50, list.childCount)
    }
}
