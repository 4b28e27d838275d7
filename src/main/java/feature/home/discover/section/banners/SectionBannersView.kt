/*
 * Hosts two pagers under a carousel title and a shared pager indicator: vp1 with a
 * BannersPagerAdapter and vp2 with an InfographicsPagerAdapter. Init builds both adapters from the
 * current property values. After that, each setting property pushes its value into whichever
 * adapter is attached, so callers can change settings at any time. isB2BVisible decides which
 * pager is on screen, and the indicator shows only together with vp2. The current page of each
 * pager is saved and restored with the view state.
 */
package feature.home.discover.section.banners

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.miretra.books.R
import project.widget.CarouselTitleView
import unnamed.BannersPagerAdapter
import unnamed.BannersSavedState
import unnamed.InfographicsPagerAdapter
import unnamed.PagerIndicator
import unnamed.PagerIndicatorAttacher
import unnamed.dp
import unnamed.hide
import unnamed.show

class SectionBannersView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val ctv by lazy { findViewById<CarouselTitleView>(R.id.carousel_title) }
    private val pagerIndicator by lazy { findViewById<PagerIndicator>(R.id.pager_indicator) }
    private val vp1 by lazy { findViewById<ViewPager>(R.id.vp_banners) }
    private val vp2 by lazy { findViewById<ViewPager>(R.id.vp_infographics) }

    // region Settings

    var infographicsAtStart = false
        set(value) {
            field = value

            (vp1.adapter as? BannersPagerAdapter)?.let {
                // The adapter is reset only when the flag really changes, and before the new value
                // is written, so assigning the same value again keeps the adapter's contents.
                if (it.infographicsAtStart != value) {
                    it.reset()
                }
                it.infographicsAtStart = value
            }

            (vp2.adapter as? InfographicsPagerAdapter)?.let {
                if (it.infographicsAtStart != value) {
                    it.reset()
                }
                it.infographicsAtStart = value
            }
        }

    var isB2BVisible = false
        set(value) {
            field = value

            // Exactly one pager is shown at a time, and the indicator follows vp2.
            if (value) {
                vp1.show()
                vp2.hide()
                pagerIndicator.hide()
            } else {
                vp1.hide()
                vp2.show()
                pagerIndicator.show()
            }
        }

    var btnInfographicsOnClickListener: () -> Unit = {}
        set(value) {
            field = value

            (vp1.adapter as? BannersPagerAdapter)?.let {
                // The setter reaches only adapters already attached; init copies the current value
                // into each new adapter itself.
                it.infoClick = value
            }

            (vp2.adapter as? InfographicsPagerAdapter)?.let {
                it.infoClick = value
            }
        }

    var btnB2BOnClickListener: () -> Unit = {}
        set(value) {
            field = value

            (vp1.adapter as? BannersPagerAdapter)?.let {
                it.b2bClick = value
            }

            (vp2.adapter as? InfographicsPagerAdapter)?.let {
                it.b2bClick = value
            }
        }

    var btnHideOnClickListener: () -> Unit = {}
        set(value) {
            field = value
            // The click handler calls the value captured here, so it is rebound every time the
            // property is set.
            ctv.setOnBtnClickListener { value() }
        }

    // endregion

    init {
        View.inflate(context, R.layout.layout_section_banners, this)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
        val verticalPadding = 16.dp
        setPadding(paddingLeft, verticalPadding, paddingRight, verticalPadding)

        // region Banners View

        vp1.run {
            pageMargin = 8.dp
            val bannersAdapter = BannersPagerAdapter()
            // The adapter starts at true and is reset only when the view's flag differs. This
            // follows the same rule as the infographicsAtStart setter, which skips pagers whose
            // adapter is not attached yet.
            bannersAdapter.infographicsAtStart = true
            bannersAdapter.infoClick = {}
            if (bannersAdapter.infographicsAtStart != infographicsAtStart) {
                bannersAdapter.reset()
            }
            bannersAdapter.infographicsAtStart = infographicsAtStart
            // This refers to the view's own property, because ViewPager has none of that name.
            // Reassigning it runs its setter, which with the default false hides vp1 and shows vp2
            // and the indicator.
            isB2BVisible = isB2BVisible
            bannersAdapter.infoClick = btnInfographicsOnClickListener
            bannersAdapter.b2bClick = btnB2BOnClickListener
            adapter = bannersAdapter
            PagerIndicatorAttacher().attach(pagerIndicator, this)
        }

        // endregion

        // region Infographics View

        vp2.run {
            pageMargin = 8.dp
            val infographicsAdapter = InfographicsPagerAdapter()
            infographicsAdapter.infographicsAtStart = true
            infographicsAdapter.infoClick = {}
            infographicsAdapter.b2bClick = {}
            // The same reset-on-difference rule is applied here as for the banners adapter above.
            if (infographicsAdapter.infographicsAtStart != infographicsAtStart) {
                infographicsAdapter.reset()
            }
            infographicsAdapter.infographicsAtStart = infographicsAtStart
            isB2BVisible = isB2BVisible
            infographicsAdapter.infoClick = btnInfographicsOnClickListener
            infographicsAdapter.b2bClick = btnB2BOnClickListener
            adapter = infographicsAdapter
            PagerIndicatorAttacher().attach(pagerIndicator, this)
        }

        // endregion
    }

    fun setHideBtnVisible(value: Boolean) = ctv.setBtnVisibleOrGone(value)

    override fun onSaveInstanceState(): Parcelable {
        // The current page of both pagers goes into BannersSavedState, on top of the
        // LinearLayout's own state.
        val superState = super.onSaveInstanceState()
        val savedState = BannersSavedState(superState)
        savedState.firstPagerItemA = vp1.currentItem
        savedState.firstPagerItemB = vp2.currentItem
        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state of any other type goes straight to the superclass, and no page positions are
        // restored.
        if (state !is BannersSavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)

        // Restore state members
        vp1.post { vp1.setCurrentItem(state.firstPagerItemA, false) }
        vp2.post { vp2.setCurrentItem(state.firstPagerItemB, false) }
    }
}
