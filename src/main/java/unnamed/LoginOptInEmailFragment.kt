/*
 * Shows an e-mail opt-in login screen and binds its views to LoginOptInEmailViewModel. onPrepare
 * posts EmailOptInShown, and the screen navigates back whenever the view model's events deliver
 * that same event. Non-null states from the view model set the enabled flags, the error text and
 * the continue area's visibility. They also scroll to the top when showError is set. Draw, layout
 * and click listeners keep the scroll position aligned with the e-mail field, and onPause clears
 * keyboard focus from the field.
 */
package unnamed

import android.view.View
import android.widget.ScrollView
import androidx.core.view.isInvisible
import androidx.core.view.updatePadding
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import com.google.android.material.textfield.TextInputEditText
import com.miretra.books.R
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import project.widget.TextInputLayout

/**
 * Login screen that asks for an e-mail address to opt in
 */
class LoginOptInEmailFragment :
    BaseScreenFragment3(R.layout.screen_login_opt_in_infographics_email) {

    override val viewModel by viewModel<LoginOptInEmailViewModel>()

    override fun onPrepare() {
        viewModel.postEvent(event = EmailOptInShown)
    }

    override fun onViewCreated() {
        // The continue area is padded by the bottom window inset and the e-mail area by the top
        // one, so neither sits under the system bars.
        continueWrapper.doOnApplyWindowInsets { view, insets ->
            view.updatePadding(bottom = insets.bottom)
        }
        emailWrapper.doOnApplyWindowInsets { view, insets ->
            view.updatePadding(top = insets.top)
        }

        observe(viewModel.events) { if (it == EmailOptInShown) AuthNavigation.back(this) }
        // Null states are dropped, so the UI only reacts once a real state exists.
        val flow = viewModel.flow.filterNotNull()
        val owner = viewLifecycleOwner
        // flowWithLifecycle collects only while the view is at least STARTED and restarts
        // collection when it returns.
        owner.lifecycle.coroutineScope.launch {
            flow.flowWithLifecycle(owner.lifecycle).collect { state ->
                emailInputLayout.isEnabled = !state.isInProgress
                emailEditText.isEnabled = !state.isInProgress
                // isInvisible hides the continue area but keeps its layout space.
                continueWrapper.isInvisible = state.showError

                // A null error clears the message, and the error icon is removed so only the text
                // shows.
                emailInputLayout.error = if (state.error) {
                    emailInputLayout.errorIconDrawable = null
                    getString(R.string.login_opt_in_error_message)
                } else null

                if (state.showError) {
                    scrollView.scrollTo(0, 0)
                }
            }
        }

        val scroll = scrollView
        // Brings the e-mail field's top edge to the top of the scroll view.
        val onTranslationChanged = { scroll.smoothScrollTo(0, emailInputLayout.top) }
        // notifies when the scroll view's translation changed between two draws
        var lastX = scroll.translationX
        var lastY = scroll.translationY
        // Checked on every draw. The callback fires only when the translation differs from the
        // last seen values, which are then updated.
        scroll.viewTreeObserver.addOnDrawListener {
            if (scroll.translationX != lastX || scroll.translationY != lastY) {
                lastX = scroll.translationX
                lastY = scroll.translationY
                onTranslationChanged()
            }
        }

        // The target is x3 above the field. With a field top of 400 and x3 of 48, scrollY 500
        // scrolls back to 352. The scroll is posted so it runs after the layout pass.
        emailInputLayout.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            val top = emailInputLayout.top - resources.getDimensionPixelSize(R.dimen.x3)

            if (scrollView.scrollY > top) {
                view.post { scrollView.smoothScrollTo(0, top) }
            }
        }

        // Here the button only resets the scroll position to the top.
        continueButton.setOnClickListener {
            if (scrollView.scrollY != 0) {
                scrollView.scrollTo(0, 0)
            }
        }
    }

    override fun onPause() {
        super.onPause()

        KeyboardFocus.clearFocusAndUpdateInsets(emailEditText, false)
    }

    private val scrollView: ScrollView by viewChild(R.id.scroll, this)
    private val emailWrapper: View by viewChild(R.id.wrapper_email, this)
    private val emailInputLayout: TextInputLayout by viewChild(R.id.til_email, this)
    private val emailEditText: TextInputEditText by viewChild(R.id.et_email, this)
    private val continueWrapper: View by viewChild(R.id.wrapper_continue, this)
    private val continueButton: View by viewChild(R.id.btn_continue, this)

}
