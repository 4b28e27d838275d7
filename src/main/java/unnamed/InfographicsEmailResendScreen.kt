/*
 * Full-screen confirmation view that shows text from the purchase view model's state and offers
 * close, resend and call-to-action buttons. Status and navigation bar insets are applied to the
 * close button and the scroll view. The close and CTA buttons leave through the router, while
 * resend sends a reset event to the view model. The subtitle is refreshed by a coroutine bound to
 * the view lifecycle.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import com.miretra.books.R
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class InfographicsEmailResendScreen : BaseScreen(R.layout.screen_infographics_email_resend, 6) {

    private val viewModel: PurchaseViewModel by viewModel()

    private val scrollView: View by bindView(R.id.scroll_screen_infographics_email_congrat, this)

    private val closeButton: View by bindView(R.id.btn_screen_infographics_email_congrat_close, this)

    private val subtitleText: View by bindView(R.id.tv_screen_infographics_email_congrat_subtitle, this)

    private val resendButton: View by bindView(R.id.btn_screen_infographics_email_congrat_resend, this)

    private val ctaButton: View by bindView(R.id.btn_screen_infographics_email_congrat_cta, this)

    override fun resetState() {
        // Resend also goes through here, so it posts ResetStateEvent on the view model's event
        // channel rather than navigating.
        viewModel.sendEvent(viewModel.events, ResetStateEvent)
    }

    override fun applyWindowInsets() {
        super.applyWindowInsets()

        // The close button moves down below the status bar and up above the navigation bar through
        // margins.
        closeButton.applyInsetter {
            type(statusBars = true) {
                margin(top = true)
            }
            type(navigationBars = true) {
                margin(bottom = true)
            }
        }
        scrollView.applyInsetter {
            type(navigationBars = true) {
                margin()
            }

            // Status bar space becomes top padding so the content scrolls under the bar.
            type(statusBars = true) {
                padding(top = true)
            }
        }
    }

    override fun initListeners() {
        closeButton.setOnClickListener {
            router.exit()
        }

        val state = viewModel.state
        val lifecycleOwner = viewLifecycleOwner
        // Collection runs on the view lifecycle's scope and is cancelled when that lifecycle is
        // destroyed. Each state value is shown through its toString(), and the cast fails if the
        // subtitle view is not a TextView.
        lifecycleOwner.lifecycle.coroutineScope.launch {
            state.collect { (subtitleText as TextView).text = it.toString() }
        }

        resendButton.setOnClickListener {
            resetState()
        }

        ctaButton.setOnClickListener {
            router.exit()
        }
    }

    override fun createViewModel(): PurchaseViewModel = viewModel

}
