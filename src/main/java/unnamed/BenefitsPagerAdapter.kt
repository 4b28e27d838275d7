/*
 * Fills a ViewPager with one inflated page per list entry, each showing the title and text at its
 * position in two string arrays. The page view itself is the key ViewPager keeps, so
 * instantiateItem adds and returns it, and destroyItem removes it.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.miretra.books.R

/** One page for each benefit, in the order of the list: the benefit's title and its text. */
class BenefitsPagerAdapter(private val context: Context, private val benefits: List<Int>) : PagerAdapter() {
    private val titles = context.resources.getStringArray(R.array.payments_benefit_titles)
    private val texts = context.resources.getStringArray(R.array.payments_benefit_texts)

    override fun getCount(): Int = benefits.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = LayoutInflater.from(context).inflate(R.layout.item_app_benefit, container, false)
        // Only the list's size is used, never its values. Both arrays need at least as many
        // entries as the list, or a later page throws.
        page.findViewById<TextView>(R.id.tv_app_benefit_title).text = titles[position]
        page.findViewById<TextView>(R.id.tv_app_benefit_text).text = texts[position]
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
