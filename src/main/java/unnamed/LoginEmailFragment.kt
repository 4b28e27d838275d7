/*
 * Screen with email and password fields plus login and restore buttons, built on
 * BaseScreenFragment3 with every view resolved lazily through viewChild. Once the view is ready,
 * it observes the view model's authState and events through two LoginEmailObserver instances.
 * onViewCreated wires the navigation view and the two buttons to AuthClickListener instances.
 * onPrepare asks the view model to navigate back, and setupInsets only installs horizontal
 * shared-axis transitions. Several view handles are public, so code outside the fragment can reach
 * them.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.miretra.books.R
import feature.authorization.login_email.LoginEmailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import project.widget.SecNavigationView
import com.google.android.material.transition.MaterialSharedAxis

class LoginEmailFragment : BaseScreenFragment3(R.layout.screen_login_email) {
    override val viewModel: LoginEmailViewModel by viewModel()
    private val navigationView: SecNavigationView by viewChild(R.id.navigation_login_email, this)
    private val scrollView: View by viewChild(R.id.sv_login_email, this)
    /**
     * Exposed as a JvmField Lazy rather than a delegated property, so outside code receives the
     * Lazy itself and the view is resolved only when value is read.
     */
    @JvmField val emailLayout: Lazy<TextInputLayout> = viewChild(R.id.til_email, this)
    val emailEditText: EditText by viewChild(R.id.et_email, this)
    @JvmField val passwordLayout: Lazy<TextInputLayout> = viewChild(R.id.til_password, this)
    @JvmField val passwordEditText: Lazy<EditText> = viewChild(R.id.et_password, this)
    private val loginButton: View by viewChild(R.id.btn_login, this)
    private val restoreButton: View by viewChild(R.id.btn_restore, this)
    val loadingWrapper: View by viewChild(R.id.wrapper_loading, this)
    val pendingItems = ArrayList<Any?>()

    fun getPresenter(): LoginEmailViewModel {
        return viewModel
    }

    fun getStartView(): View? = null

    fun getEndView(): View? = scrollView

    override fun onViewReady() {
        super.onViewReady()
        // The integers 0 and 1 passed with this fragment tell the two LoginEmailObserver instances
        // apart.
        observe(getPresenter().authState, LoginEmailObserver(this, 0))
        observe(getPresenter().events, LoginEmailObserver(this, 1))
    }

    override fun onPrepare() {
        val presenter = getPresenter()
        // Emits NavigateBack into the view model's navigation stream through the view model's own
        // emit.
        presenter.emit(presenter.navigation, NavigateBack)
    }

    override fun setupInsets(grayscale: Boolean) {
        // Return and reenter use the backward X-axis transition and enter and exit use the forward
        // one, so arriving at and leaving this screen slide in opposite directions.
        val backward = MaterialSharedAxis(MaterialSharedAxis.X, false)
        returnTransition = backward
        reenterTransition = backward

        val forward = MaterialSharedAxis(MaterialSharedAxis.X, true)
        enterTransition = forward
        exitTransition = forward
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Indices 0 to 3 tell the four AuthClickListener instances apart: the navigation view's
        // back and action buttons, then login, then restore.
        navigationView.setOnBtnBackClickListener(AuthClickListener(this, 0))
        navigationView.setOnBtnClickListener(AuthClickListener(this, 1))
        emailEditText.requestFocus()
        emailEditText.requestFocusAndUpdateInsets(false)
        loginButton.setOnClickListener(AuthClickListener(this, 2))
        restoreButton.setOnClickListener(AuthClickListener(this, 3))
    }
}
