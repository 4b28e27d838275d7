/*
 * A screen with close, resend and call-to-action buttons and a subtitle that shows the view
 * model's email value. It pads the close button and the scroll area for system insets and shows
 * each emitted email as the subtitle. It closes itself whenever the view model's pending flow
 * emits. Resend and CTA clicks are passed to the view model.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.view.updatePadding
import androidx.lifecycle.coroutineScope
import com.miretra.books.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import project.presentation.BaseViewModel
import feature.infographic_upsell.email.resend.InfographicsUpsellResendViewModel as FooterViewModel

class InfographicsEmailResendFragment : BaseScreenFragment3(R.layout.screen_infographics_email_resend) {

  override val viewModel: FooterViewModel by viewModel()

  private val congratScrollView: View by bindView(R.id.scroll_screen_infographics_email_congrat, this)
  private val closeButton: View by bindView(R.id.btn_screen_infographics_email_congrat_close, this)
  private val congratSubtitleView: TextView by bindView(R.id.tv_screen_infographics_email_congrat_subtitle)
  private val resendButton: View by bindView(R.id.btn_screen_infographics_email_congrat_resend, this)
  private val ctaButton: View by bindView(R.id.btn_screen_infographics_email_congrat_cta, this)

  fun createViewModel(): BaseViewModel = viewModel

  override fun onPrepare() {
    viewModel.send(viewModel.pending, BookResultFieldNames)
  }

  override fun applyInsets() {
    super.applyInsets()

    closeButton.doOnApplyWindowInsets { view, insets ->
      view.updatePadding(top = insets.top)
    }

    congratScrollView.doOnApplyWindowInsets { view, insets ->
      view.updatePadding(bottom = insets.bottom)
    }
  }

  override fun onViewReady() {
    // Close goes through the activity's back dispatcher, so it behaves like a system back press.
    closeButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

    val email = viewModel.email
    val owner = viewLifecycleOwner
    // This collection is tied to the view lifecycle and is cancelled when the view is destroyed.
    owner.lifecycle.coroutineScope.launch {
      email.collect { value ->
        congratSubtitleView.text = value
      }
    }

    // Any emission closes the screen; the emitted value is ignored.
    owner.lifecycle.coroutineScope.launch { viewModel.pending.collect { onClose() } }

    resendButton.setOnClickListener { viewModel.onResendClicked() }

    ctaButton.setOnClickListener { viewModel.onCtaClicked() }
  }
}
