/*
 * Shows a full-width block of four sign-in buttons (Google, Facebook, Apple, email) and forwards
 * each button's taps to a lambda the caller assigns. The constructor inflates the layout before
 * anything else runs. Each public property keeps its lambda in a private backing field, which the
 * getter returns. Its setter also attaches a click listener to the matching button.
 */
package feature.home.section.login_opt_in_save_progress

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.miretra.books.R

class SectionLoginOptInSaveProgress(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * Lazy lookup only works because init has already inflated the layout before any setter can
     * run; the first access then caches the found view.
     */
    private val btnGoogle by lazy { findViewById<View>(R.id.btn_google_opt_in) }
    private val btnFacebook by lazy { findViewById<View>(R.id.btn_facebook_opt_in) }
    private val btnApple by lazy { findViewById<View>(R.id.btn_apple_opt_in) }
    private val btnEmail by lazy { findViewById<View>(R.id.btn_email_opt_in) }

    private var googleClickListener: (() -> Unit)? = null
    private var facebookClickListener: (() -> Unit)? = null
    private var appleClickListener: (() -> Unit)? = null
    private var emailClickListener: (() -> Unit)? = null

    var onGoogleClick: (() -> Unit)?
        get() = googleClickListener
        set(value) {
            googleClickListener = value
            // The listener captures value itself, not the backing field. A null value still
            // installs a listener, which keeps the button clickable but makes taps do nothing.
            btnGoogle.setOnClickListener { value?.invoke() }
        }

    var onFacebookClick: (() -> Unit)?
        get() = facebookClickListener
        set(value) {
            facebookClickListener = value
            btnFacebook.setOnClickListener { value?.invoke() }
        }

    var onAppleClick: (() -> Unit)?
        get() = appleClickListener
        set(value) {
            appleClickListener = value
            btnApple.setOnClickListener { value?.invoke() }
        }

    var onEmailClick: (() -> Unit)?
        get() = emailClickListener
        set(value) {
            emailClickListener = value
            btnEmail.setOnClickListener { value?.invoke() }
        }

    init {
        View.inflate(context, R.layout.layout_section_login_opt_in_save_progress, this)
        // These params are only a default for a parent that adds the view without its own params.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
