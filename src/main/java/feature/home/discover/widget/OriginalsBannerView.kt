/*
 * A ConstraintLayout that inflates the originals banner layout into itself and lets callers attach
 * a click listener to its action button.
 */
package feature.home.discover.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.miretra.books.R

class OriginalsBannerView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    /**
     * Lazy, so the lookup runs on first use, after init has inflated the layout that holds
     * btnAction.
     */
    private val btn: View by lazy { findViewById(R.id.btnAction) }

    fun setBtnActionOnClickListener(listener: View.OnClickListener?) {
        btn.setOnClickListener(listener)
    }

    init {
        inflate(context, R.layout.layout_originals_banner, this)
    }
}
