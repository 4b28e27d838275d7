/*
 * A framed advert card that inflates its own layout and background when built, then lets a caller
 * attach separate handlers to its action button and close icon.
 */
package project.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.miretra.books.R

class ClosableAdvertView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Lazy lookups resolve on first use, after init has inflated the layout, so the children exist
     * by then.
     */
    private val btnClose: ImageView by lazy { findViewById(R.id.btn_close) }
    private val btnAction: MaterialButton by lazy { findViewById(R.id.btn_action) }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_closable_advert, this, true)
        background = ContextCompat.getDrawable(context, R.drawable.bg_closable_advert)
    }

    /**
     * Each call replaces any handlers set before on these two views.
     */
    fun setClickListeners(onActionClick: OnClickListener, onCloseClick: OnClickListener) {
        btnClose.setOnClickListener(onCloseClick)
        btnAction.setOnClickListener(onActionClick)
    }

}
