/*
 * A full-size sign-in section that inflates its own layout and forwards taps on five provider
 * buttons to callbacks supplied by the caller. Each callback property's setter attaches a click
 * listener to its button. That listener reads the property when the tap happens, so a later
 * replacement or null takes effect without attaching a new listener. The buttons are looked up
 * lazily, after init has inflated the layout.
 */
package feature.home.activity.personal.section

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.miretra.books.R

class Auth @JvmOverloads constructor(context: Context, set: AttributeSet? = null) :
    FrameLayout(context, set) {

    /**
     * Assigning null still leaves a listener on the button, so the button stays clickable but a
     * tap does nothing.
     */
    var onAppleClick: (() -> Unit)? = null
        set(value) {
            field = value
            btnApple.setOnClickListener { onAppleClick?.invoke() }
        }
    var onGoogleClick: (() -> Unit)? = null
        set(value) {
            field = value
            btnGoogle.setOnClickListener { onGoogleClick?.invoke() }
        }
    var onFacebookClick: (() -> Unit)? = null
        set(value) {
            field = value
            btnFacebook.setOnClickListener { onFacebookClick?.invoke() }
        }

    var onEmailClick: (() -> Unit)? = null
        set(value) {
            field = value
            btnEmail.setOnClickListener { onEmailClick?.invoke() }
        }
    var onSsoClick: (() -> Unit)? = null
        set(value) {
            field = value
            btnSso.setOnClickListener { onSsoClick?.invoke() }
        }

    /**
     * Each lookup runs on first access, which comes after inflation in init, so these ids must
     * exist in layout_section_auth.
     */
    private val btnGoogle: View by lazy { findViewById<View>(R.id.btn_google) }
    private val btnFacebook: View by lazy { findViewById<View>(R.id.btn_facebook) }
    private val btnApple: View by lazy { findViewById<View>(R.id.btn_apple) }

    private val btnEmail: View by lazy { findViewById<View>(R.id.btn_email) }
    private val btnSso: View by lazy { findViewById<View>(R.id.btn_sso) }

    init {
        inflate(context, R.layout.layout_section_auth, this)
        // Fills the parent in both directions by default.
        layoutParams = MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }
}
