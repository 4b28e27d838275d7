package unnamed

import android.view.View
import com.miretra.books.R
import feature.activity.personal.section.Auth
import feature.activity.personal.section.LoginOptInInfographics

/** The opt-in section's buttons: kind 0 Google, 1 email. */
class InfographicsButtonInitializer(private val section: LoginOptInInfographics, private val kind: Byte) : () -> View {
    override fun invoke(): View = section.findViewById(if (kind.toInt() == 0) R.id.btn_google else R.id.btn_email)
}

/** A tap on the opt-in section's button: kind 0 Google, 1 email. */
class InfographicsClickListener(private val section: LoginOptInInfographics, private val kind: Byte) : View.OnClickListener {
    override fun onClick(view: View) {
        (if (kind.toInt() == 0) section.onGoogleClick else section.onEmailClick)?.invoke()
    }
}

/** The profile's sign-in section's buttons: kind 0 Google, 1 Apple, 2 email, 3 SSO. */
class AuthButtonInitializer(private val section: Auth, private val kind: Byte) : () -> View {
    override fun invoke(): View = section.findViewById(
        when (kind.toInt()) {
            0 -> R.id.btn_google
            1 -> R.id.btn_apple
            2 -> R.id.btn_email
            else -> R.id.btn_sso
        }
    )
}
