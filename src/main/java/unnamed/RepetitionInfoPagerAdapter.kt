/*
 * Supplies five fixed informational pages to a ViewPager, each inflated from one layout and filled
 * with an icon and a title chosen by its position. Titles and drawables come from the context
 * lazily, once each on first use. Each page view also serves as the key object the pager tracks.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.miretra.books.R

class RepetitionInfoPagerAdapter(context: Context) : PagerAdapterBase() {

    /**
     * Each lazy value resolves once on first access and is reused whenever pages are re-created.
     */
    private val title0 by lazy { context.getString(R.string.repetition_info_0_title) }
    private val title1 by lazy { context.getString(R.string.repetition_info_1_title) }
    private val title2 by lazy { context.getString(R.string.repetition_info_2_title) }
    private val title3 by lazy { context.getString(R.string.repetition_info_3_title) }
    private val title4 by lazy { context.getString(R.string.repetition_info_4_title) }
    private val icon0 by lazy { context.getDrawable(R.drawable.ic_train) }
    private val icon1 by lazy { context.getDrawable(R.drawable.ic_time) }
    private val icon2 by lazy { context.getDrawable(R.drawable.ic_notebook_open) }
    private val icon3 by lazy { context.getDrawable(R.drawable.ic_microphone) }
    private val icon4 by lazy { context.getDrawable(R.drawable.ic_speedometer) }

    /**
     * This must equal the number of branches in instantiateItem, because any higher position
     * reaches the else branch and throws.
     */
    override fun getCount() = 5

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(pager: ViewPager, position: Int): Any {
        val view = LayoutInflater.from(pager.context)
            .inflate(R.layout.layout_repetition_info, pager, false) as ViewGroup
        view.findViewById<ImageView>(R.id.iv_info).setImageDrawable(
            when (position) {
                0 -> icon0
                1 -> icon1
                2 -> icon2
                3 -> icon3
                4 -> icon4
                else -> throw Exception("Unsupported position $position")
            }
        )
        view.findViewById<TextView>(R.id.tv_info).text = when (position) {
            0 -> title0
            1 -> title1
            2 -> title2
            3 -> title3
            4 -> title4
            else -> throw Exception("Unsupported position $position")
        }
        // The view is attached here and returned as its own key, so isViewFromObject can compare
        // by identity and destroyItem can cast the key back to a View.
        pager.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getItemPosition(`object`: Any): Int {
        // -2 equals PagerAdapter.POSITION_NONE, so after a data-set change the pager discards
        // every page and instantiates it again.
        return -2
    }
}
