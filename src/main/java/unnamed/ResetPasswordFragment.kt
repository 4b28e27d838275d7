/*
 * Shows the password-reset screen. It binds the back and restore buttons, focuses the email field,
 * and feeds the view model's email-sent, error, loading and event streams to ResetPasswordObserver
 * instances told apart by an index. onPrepare posts ResetPasswordEvent to the event flow, and
 * setupInsets installs horizontal shared-axis transitions.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import com.google.android.material.textfield.TextInputLayout
import com.miretra.books.R
import feature.authorization.reset_password.ResetPasswordViewModel as ResetPasswordPresenter
import org.koin.androidx.viewmodel.ext.android.viewModel
import project.widget.SecNavigationView
import com.google.android.material.transition.MaterialSharedAxis

class ResetPasswordFragment() :
  BaseScreenFragment3(R.layout.screen_authorization_reset_password) {

  override val viewModel: ResetPasswordPresenter by viewModel()

  private val navigationView by viewChild<SecNavigationView>(R.id.navigation_reset_pass, this)
  private val scrollView by viewChild<ScrollView>(R.id.sv_reset_pass, this)

  val emailLayout by viewChild<TextInputLayout>(R.id.til_email, this)
  val emailInput by viewChild<EditText>(R.id.et_email, this)

  private val restoreButton by viewChild<View>(R.id.btn_restore, this)
  val loadingWrapper by viewChild<View>(R.id.wrapper_loading, this)

  override fun onViewCreated(view: View, bundle: Bundle?) {
    super.onViewCreated(view, bundle)
    // The index 0 is used for the back button here, and 1 for the restore button below.
    navigationView.setOnBtnBackClickListener(ResetPasswordClickListener(this, 0))
    emailInput.run {
      requestFocus()
      emailInput.requestFocusAndUpdateInsets(false)
    }
    restoreButton.setOnClickListener(ResetPasswordClickListener(this, 1))
  }

  override fun onPrepare() {
    viewModel.postEvent(viewModel.eventFlow, ResetPasswordEvent)
  }

  override fun onViewReady() {
    super.onViewReady()
    // Observers 0 to 2 follow their streams through observeWithLifecycle, while observer 3 uses
    // plain observe on the event flow.
    observeWithLifecycle(viewModel.emailSent, ResetPasswordObserver(this, 0))
    observeWithLifecycle(viewModel.error, ResetPasswordObserver(this, 1))
    observeWithLifecycle(viewModel.isLoading, ResetPasswordObserver(this, 2))
    observe(viewModel.eventFlow, ResetPasswordObserver(this, 3))
  }

  override fun setupInsets(grayscale: Boolean) {
    // The forward slide serves enter and exit, and the backward slide serves return and reenter.
    val slide = MaterialSharedAxis(MaterialSharedAxis.X, false)
    enterTransition = slide
    exitTransition = slide
    val slideBack = MaterialSharedAxis(MaterialSharedAxis.X, true)
    returnTransition = slideBack
    reenterTransition = slideBack
  }

  /**
   * The scroll view is reported as the end view, and there is no start view.
   */
  fun getEndView(): View = scrollView

  fun getStartView(): View? = null
}
