/*
 * Shows the congratulation screen after login opt-in. When window insets arrive, the close button
 * and the scroll wrapper are pushed clear of the system bars. The subtitle comes from the view
 * model's stream, and the close, continue and back actions are passed to the view model.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.coroutineScope
import com.miretra.books.R
import kotlinx.coroutines.launch

class LoginOptInCongratFragment : BaseScreenFragment(R.layout.screen_login_opt_in_infographics_congrat) {

    override val viewModel: LoginOptInCongratViewModel by injectViewModel()

    /**
     * The views are resolved through onView delegates, so they are only used inside onViewCreated,
     * after the layout exists.
     */
    private val wrapperScroll: View by onView(R.id.wrapper_scroll)
    private val btnClose: View by onView(R.id.btn_close)
    private val tvConfirmSubtitle: TextView by onView(R.id.tv_confirm_subtitle)
    private val btnContinue: View by onView(R.id.btn_continue)

    override fun onViewCreated() {

        btnClose.run {
            doOnApplyWindowInsets { view, insets, initialState ->
                view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // The margin is built from the margin captured at the start rather than the
                    // current one, so inset passes that repeat do not keep stacking.
                    topMargin = initialState.margins.top + insets.systemWindowInsetTop
                }
            }
        }
        wrapperScroll.run {
            doOnApplyWindowInsets { view, insets, initialState ->
                view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // The wrapper also sits below the close button's row. For example, an initial
                    // margin of 0, a size_48 of 144px and a 72px top inset give a margin of 216px.
                    topMargin =
                        initialState.margins.top +
                                resources.getDimension(R.dimen.size_48).toInt() +
                                insets.systemWindowInsetTop
                    // The bottom inset keeps the scrolling content and the continue button above
                    // the navigation bar.
                    bottomMargin = initialState.margins.bottom + insets.systemWindowInsetBottom
                }
            }
        }

        btnClose.setOnClickListener { viewModel.onCloseClicked() }

        val subtitleFlow = viewModel.tvConfirmSubtitleLiveData
        val owner = viewLifecycleOwner
        // The view lifecycle scope is cancelled when the view is destroyed, so collection stops
        // before the views become invalid.
        owner.lifecycle.coroutineScope.launch {
            subtitleFlow.collect { tvConfirmSubtitle.setArgs(it) }
        }

        btnContinue.setOnClickListener { viewModel.onContinueClicked() }
    }

    override fun onBackPressed() {
        // Back does not close the screen here. It posts a back event on the view model's events
        // stream.
        viewModel.post(viewModel.events, LoginOptInCongratBack)
    }

}
