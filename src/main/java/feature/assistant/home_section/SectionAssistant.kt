/*
 * Shows an assistant promo panel by inflating its layout into itself in init. Each text property
 * stores its value and pushes it into the matching child view. Title, subtitle and badge are
 * hidden whenever their text is blank. Child views are looked up lazily, after init has inflated
 * the layout.
 */
package feature.assistant.home_section

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isGone
import com.miretra.books.R
import unnamed.ContextDrawables

class SectionAssistant(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvSubtitle by lazy { findViewById<TextView>(R.id.tv_subtitle) }
    private val btnCta by lazy { findViewById<TextView>(R.id.btn_cta) }
    private val tvBadge by lazy { findViewById<TextView>(R.id.tv_badge) }

    var titleText: String = ""
        set(value) {
            field = value
            tvTitle.text = value
            tvTitle.isGone = value.isBlank()
        }

    var subtitleText: String = ""
        set(value) {
            field = value
            tvSubtitle.text = value
            tvSubtitle.isGone = value.isBlank()
        }

    var buttonText: String = ""
        set(value) {
            field = value
            // A blank or whitespace-only value shows "Start chat" on the button, while field keeps
            // the blank value.
            btnCta.text = value.ifBlank { "Start chat" }
        }

    var badgeText: String = ""
        set(value) {
            field = value
            tvBadge.text = value
            tvBadge.isGone = value.isBlank()
        }

    var ctaOnClickAction: () -> Unit = {}
        set(value) {
            field = value
            // The listener reads ctaOnClickAction at click time instead of capturing value. Until
            // this setter has run once, the button has no listener, because the default {} is
            // assigned without calling the setter.
            btnCta.setOnClickListener { ctaOnClickAction() }
        }

    init {
        View.inflate(context, R.layout.layout_section_assistant, this)
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        background = ContextDrawables.getDrawable(context, R.drawable.bg_panel_primary_l)
    }
}
