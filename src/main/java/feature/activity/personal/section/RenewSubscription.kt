package feature.activity.personal.section

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.miretra.books.R

/** The profile's call to renew the subscription: shown while the user has none, with continue and close. */
class RenewSubscription @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        inflate(context, R.layout.layout_section_renew_subscription, this)
    }

    /** [data] is whether the user has no subscription to read with. */
    fun setData(data: Boolean) {
        isVisible = data
    }

    fun setContinueClickAction(action: () -> Unit) = findViewById<View>(R.id.btn_continue).setOnClickListener { action() }

    fun setCloseClickAction(action: () -> Unit) = findViewById<View>(R.id.btn_close).setOnClickListener { action() }
}
