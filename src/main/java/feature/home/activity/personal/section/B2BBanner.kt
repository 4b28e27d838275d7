/*
 * A banner view that only inflates its fixed layout into itself, with no state, callbacks or data
 * binding.
 */
package feature.home.activity.personal.section

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.miretra.books.R

class B2BBanner @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null
) : FrameLayout(context, set) {

    init {
        inflate(context, R.layout.layout_b2b_banner, this)
    }
}
