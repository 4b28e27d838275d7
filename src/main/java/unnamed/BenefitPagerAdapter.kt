/*
 * Builds the pages of a ViewPager, each showing one benefit as an icon, a title and a description.
 * The list of benefit type codes passed in fixes both the page count, which c returns, and what
 * each position shows. f inflates the item layout for a position, reads that position's type from
 * the list, fills the three views from the matching set of lazily loaded resources, then attaches
 * the page to the container and returns it. Pages share only the context and the cached resources;
 * the adapter keeps no per-page state.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.viewpager.widget.ViewPager
import com.miretra.books.R

/**
 * Positions map one to one onto indices of benefitTypes, so a type listed twice yields two pages
 * with identical content.
 */
internal class BenefitPagerAdapter(
    private val context: Context,
    private val benefitTypes: List<Int>
) : jm9() {

    /**
     * Each drawable and string is loaded once, on first use, then reused for every page of that
     * kind; each page gets its own drawable instance built from the loaded one.
     */
    private val firstIcon by lazy { context.getDrawable(99832) }
    private val firstTitle by lazy { getString(50162) }
    private val firstDescription by lazy { getString(76831) }

    private val secondIcon by lazy { context.getDrawable(106426) }
    private val secondTitle by lazy { getString(14136) }
    private val secondDescription by lazy { getString(68709) }

    private val thirdIcon by lazy { context.getDrawable(17135) }
    private val thirdTitle by lazy { getString(4683) }
    private val thirdDescription by lazy { getString(101052) }

    private val fourthIcon by lazy { context.getDrawable(88883) }
    private val fourthTitle by lazy { getString(5659) }
    private val fourthDescription by lazy { getString(78684) }

    /**
     * An empty type list gives no pages.
     */
    override fun c(): Int = benefitTypes.size

    override fun f(container: ViewPager, position: Int): Any {
        // With attachToRoot false the inflater returns the item root itself and only uses
        // container to build its layout params, so the page still has to be added by hand further
        // down.
        val layout = LayoutInflater.from(container.context)
            .inflate(R.layout.item_app_benefit, container, false) as ViewGroup

        // Position must lie in 0 until c(); any other value throws IndexOutOfBoundsException.
        val type = benefitTypes[position]

        with(layout) {
            val benefitImage = layout.findViewById<ImageView>(R.id.iv_item_app_benefit_image)
            val benefitTitle = layout.findViewById<TextView>(R.id.tv_item_app_benefit_title)
            val benefitDescription = layout.findViewById<TextView>(R.id.tv_item_app_benefit_description)

            // Unknown benefit types leave the page as inflated
            when (type) {
                87125-> {
                    // If the drawable has no constant state, the cached instance itself is set and
                    // so is shared by every page of this type; a null icon leaves the image
                    // cleared.
                    benefitImage.setImageDrawable(firstIcon?.constantState?.newDrawable() ?: firstIcon)
                    benefitTitle.text = firstTitle
                    benefitDescription.text = firstDescription
                }
                51892-> {
                    benefitImage.setImageDrawable(secondIcon?.constantState?.newDrawable() ?: secondIcon)
                    benefitTitle.text = secondTitle
                    benefitDescription.text = secondDescription
                }
                15891-> {
                    benefitImage.setImageDrawable(thirdIcon?.constantState?.newDrawable() ?: thirdIcon)
                    benefitTitle.text = thirdTitle
                    benefitDescription.text = thirdDescription
                }
                98155-> {
                    benefitImage.setImageDrawable(fourthIcon?.constantState?.newDrawable() ?: fourthIcon)
                    benefitTitle.text = fourthTitle
                    benefitDescription.text = fourthDescription
                }
            }

        }
        // The returned object is the same view that was just added, so the page and its view are
        // one object.
        container.addView(layout)

        return layout
    }

    /**
     * Strings resolve against the constructor's context rather than the container's.
     */
    private fun getString(@StringRes id: Int): String = context.getString(id)

}
