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
import project.widget.SecNavigationView

public class CreateAccountFragment : BaseFormFragment(
    com.miretra.books.R.layout.screen_auth_create_account
) {

    public val viewModelLazy: LazyValue =
        Lazies.create(LazyMode.NONE, AuthViewModelLambda(this, AuthOwnerLambda(this, 25), 7))

    public val navigation: ViewRef = ViewLookup.find(com.miretra.books.R.id.navigation_create_account, this)
    public val scrollView: ViewRef = ViewLookup.find(com.miretra.books.R.id.sv_create_account, this)
    public val usernameInput: ViewRef = ViewLookup.find(com.miretra.books.R.id.et_username, this)
    public val emailLayout: ViewRef = ViewLookup.find(com.miretra.books.R.id.til_email, this)
    public val emailInput: ViewRef = ViewLookup.find(com.miretra.books.R.id.et_email, this)
    public val passwordLayout: ViewRef = ViewLookup.find(com.miretra.books.R.id.til_password, this)
    public val passwordInput: ViewRef = ViewLookup.find(com.miretra.books.R.id.et_password, this)
    public val btnSecondary: ViewRef = ViewLookup.find(com.miretra.books.R.id.btn_login, this)
    public val legalText: ViewRef = ViewLookup.find(com.miretra.books.R.id.tv_legal, this)
    public val loadingWrapper: ViewRef = ViewLookup.find(com.miretra.books.R.id.wrapper_loading, this)

    /**
     * Runs the base setup first, then focuses the username field and opens the keyboard on it.
     * LinkMovementMethod is installed so that the clickable spans built by LegalText.build respond
     * to taps, and the text is set as SPANNABLE to keep those spans.
     */
    override fun onViewSetup(view: View, bundle: Bundle?) {
        super.onViewSetup(view, bundle)
        (navigation.getValue() as SecNavigationView).setOnBtnBackClickListener(
            CreateAccountClickListener(this, 0)
        )
        (navigation.getValue() as SecNavigationView).setOnBtnClickListener(
            CreateAccountClickListener(this, 1)
        )
        (usernameInput.getValue() as EditText).requestFocus()
        KeyboardUtils.showKeyboard(usernameInput.getValue() as EditText, false)
        (legalText.getValue() as TextView).movementMethod = LinkMovementMethod.getInstance()
        (legalText.getValue() as TextView).setText(
            LegalText.build(
                requireHostContext(),
                LegalLinkLambda(this, 0),
                LegalLinkLambda(this, 1)
            ),
            TextView.BufferType.SPANNABLE
        )
        (btnSecondary.getValue() as View).setOnClickListener(
            CreateAccountClickListener(this, 2)
        )
    }

    override fun scrollContainer(): View = scrollView.getValue() as View

    /**
     * Navigates with CreateAccountExit through the model's own navigator.
     */
    override fun onBackClick() {
        val model: NavigationViewModel = viewModel()
        model.navigate(model.navigator, CreateAccountExit)
    }

    /**
     * authorizeResp and processState each get a CreateAccountObserver, told apart by its second
     * argument.
     */
    override fun observeViewModel() {
        observe(viewModel().authorizeResp, CreateAccountObserver(this, 0))
        observe(viewModel().processState, CreateAccountObserver(this, 1))
    }

    /**
     * Return and reenter share one spec built with false, while enter and exit share one built
     * with true.
     */
    override fun setupTransitions() {
        val q = SharedAxisTransition(0, false)
        setReturnTransitionSpec(q)
        setReenterTransitionSpec(q)
        val q98 = SharedAxisTransition(0, true)
        setEnterTransitionSpec(q98)
        setExitTransitionSpec(q98)
    }

    /**
     * This screen supplies no overlay view.
     */
    override fun overlayView(): View? = null

    override fun viewModel(): CreateAccountViewModel = viewModelLazy.getValue() as CreateAccountViewModel
}
