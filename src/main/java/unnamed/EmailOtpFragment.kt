package unnamed

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.miretra.books.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import project.widget.SecNavigationView

class EmailOtpFragment :
    BaseFragment2<EmailOtpPresenter>(R.layout.screen_login_email_otp) {

    /**
     * getPresenter returns this one view model, so every listener below talks to the same
     * instance.
     */
    private val viewModel: EmailOtpPresenter by viewModel()

    private val navigationView by viewRes<SecNavigationView>(R.id.navigation_login_email_otp)
    private val scrollView by viewRes<View>(R.id.sv_login_email_otp)
    private val emailLayout by viewRes<View>(R.id.til_email_otp)
    private val emailInput by viewRes<EditText>(R.id.et_email_otp)
    private val passwordLayout by viewRes<View>(R.id.til_password_otp)
    val passwordInput by viewRes<EditText>(R.id.et_password_otp)
    private val loginButton by viewRes<View>(R.id.btn_login_otp)
    private val restoreButton by viewRes<View>(R.id.btn_restore_otp)
    private val loadingWrapper by viewRes<View>(R.id.wrapper_loading_otp)
    private val callbacks = mutableListOf<Any>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navigationView.setOnBtnBackClickListener {
            getPresenter().feature(EmailOtpPresenter.Companion.FeatureTag.CodeUpdate)
        }

        navigationView.setOnBtnClickListener {
            getPresenter().feature(EmailOtpPresenter.Companion.FeatureTag.OutroRequest)
        }

        // The email comes prefilled from the presenter, so the user only has to type the password.
        emailInput.setText(getPresenter().requestTag)

        // Focus goes to the password field because the email field is already filled.
        passwordInput.requestFocus()
        passwordInput.applyFocusAndShowKeyboard(false)

        loginButton.setOnClickListener {
            getPresenter().prevAnchorImpl()
        }

        restoreButton.setOnClickListener {
            getPresenter().feature(EmailOtpPresenter.Companion.FeatureTag.OutroV2)
        }

    }

    override fun onViewPrepared() {
        getPresenter().postEvent(getPresenter().baseContext, DefaultCompositeSerializer.instance)
    }

    override fun Request() {
        // Each layout is told whether its error flow currently holds a value; a null error clears
        // that state. Both observers follow the view lifecycle.
        observeWithLifecycle(getPresenter().bufferSize) { error ->
            emailLayout.updateSecurePrefs(error != null)
        }

        observeWithLifecycle(getPresenter().stripRemovedCount) { error ->
            passwordLayout.updateSecurePrefs(error != null)
        }
    }

    override fun getPresenter(): EmailOtpPresenter =
        viewModel

    override fun getStartView(): View? = null

    override fun getEndView(): View? =
        scrollView

    /**
     * Enter and exit share one SlideTransition, and reenter and return share another; the two
     * differ only in the boolean flag.
     */
    override fun configureSystemBars() {
        SlideTransition(0, false).apply {
            applyEnterTransition(this)
            applyExitTransition(this)
        }

        SlideTransition(0, true).apply {
            applyReenterTransition(this)
            applyReturnTransition(this)
        }
    }

}
