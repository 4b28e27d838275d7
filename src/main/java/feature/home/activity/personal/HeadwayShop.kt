/*
 * Inflates the shop section layout into a parent-filling FrameLayout and sends any click listener
 * to both this view and its inner call-to-action button, so taps on either run one handler.
 */
package feature.home.activity.personal

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.miretra.books.R

class HeadwayShop @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    init {
        inflate(context, R.layout.layout_section_headway_shop, this)
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Lazy, so the button lookup happens on first use, after init has inflated the layout.
     */
    private val btnCta by lazy { findViewById<View>(R.id.btn_cta) }

    override fun setOnClickListener(l: View.OnClickListener?) {
        super.setOnClickListener(l)
        // The same listener instance goes to the button, and passing null clears it on both views.
        btnCta.setOnClickListener(l)
    }

}
