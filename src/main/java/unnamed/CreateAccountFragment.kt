/*
 * Runs the account-creation form screen. It finds the form's views by id, wires the navigation
 * bar, the login button and the legal links to click handlers, and observes the view model's
 * authorization response and process state. Every call to viewModel() reads the same
 * viewModelLazy, and the screen's transitions use shared-axis specs.
 */
package unnamed

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import feature.authorization.create_account.CreateAccountViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import project.widget.SecNavigationView
import com.google.android.material.transition.MaterialSharedAxis

public class CreateAccountFragment : BaseScreenFragment3(
    com.miretra.books.R.layout.screen_auth_create_account
) {

    public val viewModelLazy: Lazy<CreateAccountViewModel> = koinViewModel()

    @JvmField public val navigation: Lazy<View> = viewChild(com.miretra.books.R.id.navigation_create_account, this)
    @JvmField public val scrollView: Lazy<View> = viewChild(com.miretra.books.R.id.sv_create_account, this)
    @JvmField public val usernameInput: Lazy<View> = viewChild(com.miretra.books.R.id.et_username, this)
    @JvmField public val emailLayout: Lazy<View> = viewChild(com.miretra.books.R.id.til_email, this)
    @JvmField public val emailInput: Lazy<View> = viewChild(com.miretra.books.R.id.et_email, this)
    @JvmField public val passwordLayout: Lazy<View> = viewChild(com.miretra.books.R.id.til_password, this)
    @JvmField public val passwordInput: Lazy<View> = viewChild(com.miretra.books.R.id.et_password, this)
    @JvmField public val btnSecondary: Lazy<View> = viewChild(com.miretra.books.R.id.btn_login, this)
    @JvmField public val legalText: Lazy<View> = viewChild(com.miretra.books.R.id.tv_legal, this)
    @JvmField public val loadingWrapper: Lazy<View> = viewChild(com.miretra.books.R.id.wrapper_loading, this)

    /**
     * Runs the base setup first, then focuses the username field and opens the keyboard on it.
     * LinkMovementMethod is installed so that the clickable spans built by LegalText.build respond
     * to taps, and the text is set as SPANNABLE to keep those spans.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        (navigation.value as SecNavigationView).setOnBtnBackClickListener(
            CreateAccountClickListener(this, 0)
        )
        (navigation.value as SecNavigationView).setOnBtnClickListener(
            CreateAccountClickListener(this, 1)
        )
        (usernameInput.value as EditText).requestFocus()
        (usernameInput.value as EditText).requestFocusAndUpdateInsets(false)
        (legalText.value as TextView).movementMethod = LinkMovementMethod.getInstance()
        (legalText.value as TextView).setText(
            LegalText.build(
                requireContext(),
                LegalLinkLambda(this, 0),
                LegalLinkLambda(this, 1)
            ),
            TextView.BufferType.SPANNABLE
        )
        btnSecondary.value.setOnClickListener(
            CreateAccountClickListener(this, 2)
        )
    }

    fun scrollContainer(): View = scrollView.value

    /**
     * Navigates with CreateAccountExit through the model's own navigator.
     */
    override fun onPrepare() {
        val model = viewModel()
        model.navigate(model.navigator, CreateAccountExit)
    }

    /**
     * authorizeResp and processState each get a CreateAccountObserver, told apart by its second
     * argument.
     */
    override fun observeViewModel() {
        observe(viewModel().authorizeResp, CreateAccountObserver(this, 0))
        observe(viewModel().processState, CreateAccountObserver(this, 1))
        observe(viewModel().navigator, CreateAccountObserver(this, 2))
    }

    /**
     * Return and reenter share one spec built with false, while enter and exit share one built
     * with true.
     */
    override fun setupInsets(grayscale: Boolean) {
        val backward = MaterialSharedAxis(MaterialSharedAxis.X, false)
        returnTransition = backward
        reenterTransition = backward
        val forward = MaterialSharedAxis(MaterialSharedAxis.X, true)
        enterTransition = forward
        exitTransition = forward
    }

    /**
     * This screen supplies no overlay view.
     */
    fun overlayView(): View? = null

    fun viewModel(): CreateAccountViewModel = viewModelLazy.value
}
