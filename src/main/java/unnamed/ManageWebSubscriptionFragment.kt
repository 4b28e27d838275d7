/*
 * Binds a subscription screen to its view model. bindViewModel wires the listeners and the content
 * observer, and each published info object fills the email, status and next billing date rows.
 * Views resolve lazily through KtHelpers.bindView.
 */
package unnamed

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.miretra.books.R
import feature.manage_sub.web.ManageWebSubscriptionViewModel
import feature.payment.subs.cancel_flow.manage_subscription.view.ManageSubscriptionInfoView
import java.text.DateFormat
import org.koin.androidx.viewmodel.ext.android.getViewModel
import project.entity.user.WebSubscriptionInfo
import project.widget.SecNavigationView

/**
 * Manage a subscription bought on the web: its email, status and next billing date; cancel asks
 * to confirm, then asks why (the feedback screen), where the web subscription is cancelled.
 */
class ManageWebSubscriptionFragment : BaseFragment(R.layout.screen_manage_subscription_app_to_web) {
    /**
     * Resolved through Koin on first access, with no locking.
     */
    override val viewModel: ManageWebSubscriptionViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel() }

    private val wrapperContent by KtHelpers.bindView(R.id.wrapper_content_manage_sub_app_to_web, this)

    private val wrapperLoading by KtHelpers.bindView(R.id.wrapper_loading_manage_sub_app_to_web, this)

    private val toolbar by KtHelpers.bindView(R.id.toolbar_manage_sub_app_to_web, this)

    private val infoEmail by KtHelpers.bindView(R.id.info_email_manage_sub_app_to_web, this)

    private val infoSubscriptionStatus by KtHelpers.bindView(R.id.info_subscription_status_manage_sub_app_to_web, this)

    private val infoNextBillingDate by KtHelpers.bindView(R.id.info_next_billing_date_manage_sub_app_to_web, this)

    private val btnCancelSubscription by KtHelpers.bindView(R.id.btn_cancel_subscription_manage_sub_app_to_web, this)

    override fun bindViewModel() {
        RecyclerUtils.applyInsets(toolbar, WindowInsetsHandler(18))

        (toolbar as SecNavigationView).setOnBtnBackClickListener { onBackPressed() }
        (infoNextBillingDate as ManageSubscriptionInfoView).setDividerVisible(false)

        // Each emission rewrites every row and swaps the loading view for the content. The cast
        // throws if anything but WebSubscriptionInfo arrives, and an empty email shows the
        // placeholder text.
        observe(viewModel.contentLiveData) { info ->
            info as WebSubscriptionInfo
            // Content and loading views are mutually exclusive.
            wrapperContent.isVisible = true
            wrapperLoading.isVisible = false
            (infoEmail as ManageSubscriptionInfoView).setValue(info.getEmail().ifEmpty { getString(R.string.manage_subscription_empty) })
            val status = infoSubscriptionStatus as ManageSubscriptionInfoView
            // The Int picks the value colour: active and recurring gives active with 1, active but
            // not recurring gives cancelled with 2, and inactive gives none with 0 whatever the
            // recurring flag. The billing date below shows only for a time above zero
            // milliseconds, formatted for the default locale.
            when {
                info.isActive && info.getRecurringStatus() -> status.show(R.string.manage_subscription_active, 1)
                info.isActive -> status.show(R.string.manage_subscription_cancelled, 2)
                else -> status.show(R.string.manage_subscription_none, 0)
            }
            (infoNextBillingDate as ManageSubscriptionInfoView).setValue(
                if (info.getNextBillingTime().time > 0) DateFormat.getDateInstance().format(info.getNextBillingTime())
                else getString(R.string.manage_subscription_empty)
            )
        }

        // Each tap builds a new dialog, and the negative button has no listener, so it only
        // dismisses the dialog.
        btnCancelSubscription.setOnClickListener {
            // The feedback screen opens only from the confirm button, so going back from the
            // prompt leaves the subscription as it is.
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.dialog_cancel_subscription_message)
                .setPositiveButton(R.string.dialog_cancel_subscription_confirm_button) { _, _ -> PaymentScreens.open(this, PaymentScreens.webFeedback()) }
                .setNegativeButton(R.string.dialog_cancel_subscription_go_back_and_keep_access, null)
                .show()
        }
    }

    /**
     * The toolbar back button also lands here, so both paths notify the view model before the base
     * fragment handles navigation.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
        super.onBackPressed()
    }

    /**
     * Sets a row's text from a string resource and its value colour from the state code picked
     * above.
     */
    private fun ManageSubscriptionInfoView.show(text: Int, state: Int) {
        setValue(getString(text))
        setValueColor(state)
    }
}
