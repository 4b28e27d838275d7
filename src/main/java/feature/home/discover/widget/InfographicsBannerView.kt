/*
 * A ConstraintLayout that inflates the infographics banner layout into itself when constructed and
 * lets callers set a click listener on that layout's button.
 */
package feature.home.discover.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.miretra.books.R

class InfographicsBannerView : ConstraintLayout {

    /**
     * Lazy because property initializers run before the constructor body inflates the layout, when
     * the button is not yet a child.
     */
    private val btn by lazy { findViewById<View>(R.id.btn) }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.layout_infographics_banner, this)
    }

    fun setBtnActionOnClickListener(onClickListener: OnClickListener?) {
        btn.setOnClickListener(onClickListener)
    }
}
