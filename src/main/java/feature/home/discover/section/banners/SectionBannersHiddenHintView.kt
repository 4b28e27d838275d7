/*
 * Inflates layout_section_banners_hidden_hint into this FrameLayout and gives it full parent width
 * with content-wrapped height; it has no other behaviour.
 */
package feature.home.discover.section.banners

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.miretra.books.R

class SectionBannersHiddenHintView(
        context: Context,
        attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    init {
        View.inflate(context, R.layout.layout_section_banners_hidden_hint, this)
        layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
