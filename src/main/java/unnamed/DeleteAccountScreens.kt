/*
 * The three delete-account screens are Cicerone FragmentScreens keyed by a string. Each
 * re-authentication fragment binds clicks in bindViews and follows its view model in
 * observeViewModel. isLoading toggles a cover, eventDeleteState shows an error toast, and the
 * matching deleted effect restarts the app in a cleared task. The email screen asks for the delete
 * only after its own sign-in succeeds.
 */
package unnamed

import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.android.material.textfield.TextInputLayout
import com.miretra.books.R
import feature.delete_account.reauth.ReAuthViewModel
import feature.delete_account.reauth_email.ReauthEmailViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

object DeleteAccountScreens {
    /**
     * Each lambda makes a new fragment whenever the screen is created, so no fragment instance is
     * shared between openings.
     */
    fun deleteAccount() = FragmentScreen("delete_account") { DeleteAccountFragment() }

    fun reauth() = FragmentScreen("delete_account_reauth") { ReAuthFragment() }

    fun reauthEmail() = FragmentScreen("delete_account_reauth_email") { ReauthEmailFragment() }
}

/** Sign in again before the account is deleted: with Google or Apple (when configured), or by email. */
class ReAuthFragment : BaseScreenFragment3(R.layout.screen_reauth) {
    override val viewModel: ReAuthViewModel by viewModel()
    private val closeButton: View by viewChild(R.id.btn_close, this)
    private val googleButton: View by viewChild(R.id.btn_google, this)
    private val appleButton: View by viewChild(R.id.btn_apple, this)
    private val emailButton: View by viewChild(R.id.btn_email, this)
    private val deletingWrapper: View by viewChild(R.id.wrapper_deleting, this)

    override fun bindViews() {
        closeButton.setOnClickListener { onPrepare() }
        // Both provider buttons follow isReauthEnabled, but the email button is never hidden here,
        // so the email route stays open when they are.
        googleButton.setVisible(viewModel.isReauthEnabled)
        appleButton.setVisible(viewModel.isReauthEnabled)
        googleButton.setOnClickListener { viewModel.reauthenticate(AuthProvider.GOOGLE) }
        appleButton.setOnClickListener { viewModel.reauthenticate(AuthProvider.APPLE) }
        emailButton.setOnClickListener { AuthNavigation.open(this, DeleteAccountScreens.reauthEmail()) }
    }

    override fun observeViewModel() {
        observe(viewModel.isLoading) { deletingWrapper.setVisible(it) }
        // The event's value is ignored, and every emission shows the same generic delete-error
        // toast.
        observe(viewModel.eventDeleteState) { Toast.makeText(requireContext(), R.string.delete_account_error, Toast.LENGTH_LONG).show() }
        // Only ReAuthDeletedEffect restarts the app, and any other effect on the registry is
        // ignored here.
        observe(viewModel.registry) { if (it == ReAuthDeletedEffect) requireView().restartApp() }
    }
}

/** Sign in again with the account's email and password; the account is deleted then. */
class ReauthEmailFragment : BaseScreenFragment3(R.layout.screen_delete_account_reauth_email) {
    override val viewModel: ReauthEmailViewModel by viewModel()
    private val emailInput: EditText by viewChild(R.id.et_email, this)
    private val passwordLayout: TextInputLayout by viewChild(R.id.til_password, this)
    private val passwordInput: EditText by viewChild(R.id.et_password, this)
    private val deleteButton: View by viewChild(R.id.btn_delete, this)
    private val loadingWrapper: View by viewChild(R.id.wrapper_loading, this)

    override fun bindViews() {
        deleteButton.setOnClickListener {
            // The old error is cleared before each attempt, so a stale message does not stay
            // beside a retry that succeeds.
            passwordLayout.error = null
            // The launch is tied to the view's lifecycle, not the fragment's.
            viewLifecycleOwner.lifecycleScope.launch {
                // reauthenticateAndDelete runs only when the sign-in returns without throwing. A
                // failure is mapped by AuthErrors.messageOf to a string resource shown under the
                // password field.
                runCatching { viewModel.signInViaEmailUseCase(emailInput.text.toString(), passwordInput.text.toString()) }
                    .onSuccess { viewModel.reauthenticateAndDelete() }
                    .onFailure { passwordLayout.error = getString(AuthErrors.messageOf(it)) }
            }
        }
    }

    override fun observeViewModel() {
        observe(viewModel.isLoading) { loadingWrapper.setVisible(it) }
        observe(viewModel.eventDeleteState) { Toast.makeText(requireContext(), R.string.delete_account_error, Toast.LENGTH_LONG).show() }
        // Only ReauthEmailDeletedEffect restarts the app, and other effects on the registry are
        // ignored here.
        observe(viewModel.registry) { if (it == ReauthEmailDeletedEffect) requireView().restartApp() }
    }
}
