/*
 * Binds the layout's views by id and wires them in bindViewModel. Both text fields push their text
 * into the view model's fields, reasonField turns the send button on and off, and cancelFailure
 * decides the outcome. A click starts the cancel through the view model's webSubscriptionProvider
 * and writes null on success, or the error on failure, into cancelFailure. The observer of
 * cancelFailure then navigates back or shows the message, and the view model's disposables own the
 * subscription.
 */
package unnamed

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.miretra.books.R
import feature.manage_sub.web.UnsubscribeWebFeedbackViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.koin.androidx.viewmodel.ext.android.getViewModel
import project.widget.SecNavigationView

/**
 * The web cancel's feedback: why the user cancels and what more to say; send cancels the web
 * subscription and goes back to manage subscription, or says why it could not.
 */
class UnsubscribeWebFeedbackFragment : BaseFragment(R.layout.screen_unsubscribe_web_feedback) {
    override val viewModel: UnsubscribeWebFeedbackViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel() }

    private val toolbar by KtHelpers.bindView(R.id.toolbar_unsubscribe_web_feedback, this)
    private val reason by KtHelpers.bindView(R.id.et_unsubscribe_web_feedback_reason, this)
    private val details by KtHelpers.bindView(R.id.et_unsubscribe_web_feedback_details, this)
    private val sendButton by KtHelpers.bindView(R.id.btn_unsubscribe_web_feedback_send, this)
    private val error by KtHelpers.bindView(R.id.tv_unsubscribe_web_feedback_error, this)

    override fun bindViewModel() {
        RecyclerUtils.applyInsets(toolbar, WindowInsetsHandler(18))
        (toolbar as SecNavigationView).setOnBtnBackClickListener { onBackPressed() }
        (reason as EditText).doAfterTextChanged { viewModel.reasonField.update(it.toString()) }
        (details as EditText).doAfterTextChanged { viewModel.detailsField.update(it.toString()) }
        // Send waits for a reason.
        sendButton.isEnabled = false
        // Blank text, such as only spaces, keeps send disabled.
        observe(viewModel.reasonField) { sendButton.isEnabled = it.isNotBlank() }

        observe(viewModel.cancelFailure) { failure ->
            if (failure == null) {
                // Null is what a successful cancel writes, and it leads back to the web manage
                // subscription screen.
                PaymentScreens.backTo(this, PaymentScreens.manageWeb())
            } else {
                (error as TextView).text = getString(R.string.unsubscribe_web_feedback_error, failure.message)
                error.isVisible = true
            }
        }

        sendButton.setOnClickListener {
            // Clears the previous attempt's message before a new attempt.
            error.isVisible = false
            // A local, so the subscription (held by the view model) keeps no reference to this fragment.
            val outcome = viewModel.cancelFailure
            val cancel = viewModel.webSubscriptionProvider.webSource.value
                .cancel(viewModel.reasonField.value.orEmpty(), viewModel.detailsField.value.orEmpty())
                .observeOn(AndroidSchedulers.mainThread())
            viewModel.addDisposable(cancel.subscribe({ outcome.update(null) }) { outcome.update(it) })
        }
    }

    override fun onBackPressed() {
        // The view model is told first, then the base fragment handles the back itself.
        viewModel.onBackPressed()
        super.onBackPressed()
    }
}
