/*
 * A full-width frame with 16dp padding that inflates its own layout: a text button above two
 * background views. At construction it starts an animation on each background. Text and click
 * listeners set on the frame go to the inner TextView instead.
 */
package feature.payment.subs.onboarding.split.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import com.miretra.books.R
import unnamed.Dimens

class PulsingButtonTextAutoSized(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    private val btnBgBot by lazy { findViewById<View>(R.id.bg_bot) }
    private val btnBgTop by lazy { findViewById<View>(R.id.bg_top) }
    private val btnMain by lazy { findViewById<TextView>(R.id.btn_main) }

    var text: CharSequence?
        get() = btnMain.text
        set(value) {
            btnMain.text = value
        }

    override fun setOnClickListener(l: OnClickListener?) {
        btnMain.setOnClickListener(l)
    }

    init {
        // This must run before text is assigned below, because that assignment first resolves the
        // lazy btnMain lookup.
        View.inflate(context, R.layout.layout_pulsing_button_text_auto_sized, this)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Lets the animated children draw into the padding instead of being clipped at it.
        clipToPadding = false
        val padding = Dimens.dp(16)
        setPadding(padding, padding, padding, padding)

        // Passing zero as both the default style attribute and the default style resource applies
        // no default style.
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.PulsingButtonTextAutoSized,
            DEFAULT_FLAGS,
            DEFAULT_FLAGS
        )

        // Index 0 is the first attribute declared in the styleable. If it is unset, null is
        // assigned.
        text = array.getString(0)

        array.recycle()

        btnBgTop.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.payment_button_scale_alpha
            )
        )

        btnBgBot.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.payment_button_scale
            )
        )
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

}
