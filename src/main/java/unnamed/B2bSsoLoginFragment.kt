/*
 * Shows an email form for single sign-on login and connects it to B2bSsoLoginViewModel. bindViews
 * sets click listeners, then starts three collectors in the view lifecycle's coroutine scope, so
 * they are cancelled when the view is destroyed. The loading flow swaps the login button for a
 * loading wrapper. Each close event opens a link and pops the back stack. The email error flow
 * shows or clears an error on the input layout.
 */
package unnamed

import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.lifecycle.coroutineScope
import com.google.android.material.textfield.TextInputLayout
import com.miretra.books.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import project.widget.SecNavigationView

class B2bSsoLoginFragment : BaseScreenFragment3(R.layout.screen_login_b2b_sso) {
    private val navigationView: SecNavigationView by viewChild(R.id.navigation_b2b_sso, this)
    private val emailLayout: TextInputLayout by viewChild(R.id.til_email_b2b_sso, this)
    private val emailInput: EditText by viewChild(R.id.et_email_b2b_sso, this)
    private val loginButton: View by SharedHelpers.bindView(R.id.btn_login_b2b_sso, this)
    private val loadingWrapper: View by SharedHelpers.bindView(R.id.wrapper_loading_b2b_sso, this)

    override val viewModel: B2bSsoLoginViewModel by viewModel()
    override fun bindViews() {
        super.bindViews()
        navigationView.setOnBtnBackClickListener { onPrepare() }

        emailInput.requestFocusAndUpdateInsets(false)
        // The email text is read when the button is clicked, not when the listener is bound.
        loginButton.setOnClickListener { createViewModel().login(emailInput.text.toString()) }

        val loading = createViewModel().loading
        val loadingOwner = viewLifecycleOwner
        loadingOwner.lifecycle.coroutineScope.launch {
            loading.collect {
                // The two checks cover true and false, so the wrapper and the button are never
                // visible together.
                if (it) {
                    loadingWrapper.isVisible = true
                    loginButton.isVisible = false
                }
                if (!it) {
                    loadingWrapper.isVisible = false
                    loginButton.isVisible = true
                }
            }
        }

        val closeEvents = createViewModel().closeEvents
        val closeOwner = viewLifecycleOwner
        closeOwner.lifecycle.coroutineScope.launch {
            closeEvents.collect {
                // The company's sign-in page opens in the browser; each close event pops one back
                // stack entry.
                LegalText.open(requireContext(), it)
                parentFragmentManager.popBackStack()
            }
        }

        val emailError = createViewModel().emailError
        val errorOwner = viewLifecycleOwner
        errorOwner.lifecycle.coroutineScope.launch {
            emailError.collect {
                // A null value clears the error. Any other value is treated as a string resource
                // id and resolved with getString.
                emailLayout.error = it?.let(::getString)
            }
        }
    }
    override fun setupInsets(isTablet: Boolean) {
        // The isTablet argument is ignored and true is always passed to the parent.
        super.setupInsets(true)
    }
    /**
     * The viewModel delegate is lazy, so every call returns the same injected instance.
     */
    fun createViewModel() = viewModel
}
