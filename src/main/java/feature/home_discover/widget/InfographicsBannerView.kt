/*
 * Inflates the banner layout into this ConstraintLayout and lets callers attach a click listener
 * to its button, which is looked up only on first use.
 */
package feature.home_discover.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.miretra.books.R

class InfographicsBannerView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Lazy because this initializer runs before the init block inflates the layout, so an eager
     * lookup would find nothing.
     */
    private val btnLazy = lazy { findViewById<View>(R.id.banner_requested_btn) }

    private val btn: View
        get() = btnLazy.value

    init {
        View.inflate(context, R.layout.layout_infographics_banner, this)
    }

    /**
     * Passing null clears any listener already set on the button.
     */
    fun setBtnActionOnClickListener(onClickListener: View.OnClickListener?) {
        btn.setOnClickListener(onClickListener)
    }
}
