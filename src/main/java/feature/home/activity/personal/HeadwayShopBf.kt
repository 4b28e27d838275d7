/*
 * Custom frame that inflates the shop section layout into itself and forwards any click listener
 * to its inner call-to-action button.
 */
package feature.home.activity.personal

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.miretra.books.R

class HeadwayShopBf(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        // Inflating with this as the root attaches the section's views as children, so
        // findViewById can find the button later.
        inflate(context, R.layout.layout_section_headway_shop_bf, this)

        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Lazy lookup runs only after init has inflated the layout, so the button is present by then.
     */
    private val btnCta by lazy { findViewById<View>(R.id.button_cta) }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        // The same listener is also set on the button, so a tap on either the frame or the button
        // triggers it.
        btnCta.setOnClickListener(l)
    }

}
