/*
 * Sizes a ViewPager to its tallest page. Every page stays attached, each is measured at the
 * pager's width, and the pager is measured again with that height fixed.
 */
package feature.home.discover.section.banners

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class BannersViewPager(
        context: Context,
        attrs: AttributeSet?
) : ViewPager(context, attrs) {

    init {
        // A limit this large keeps every page attached, so onMeasure sees all children and not
        // just the neighbours of the current page.
        offscreenPageLimit = 999
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (isInEditMode) return

        var h = 0
        val wMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        for (i in 0 until childCount) {
            val v = getChildAt(i)
            v.measure(
                    MeasureSpec.makeMeasureSpec(
                            (measuredWidth * (v.tag as? Float ?: 1f) - paddingStart - paddingEnd).toInt(),
                            MeasureSpec.EXACTLY
                    ),
                    wMeasureSpec
            )
            val mh = v.measuredHeight
            if (mh > h) h = mh
        }

        // When no child reports any height, the first measurement stands.
        if (h != 0) {
            super.onMeasure(
                    widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
            )
        }
    }
}
