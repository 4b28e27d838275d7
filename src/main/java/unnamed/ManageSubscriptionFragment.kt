/*
 * Shows a subscription-management screen by binding views through KtHelpers.bindView delegates and
 * filling them from two view-model streams. bindViewModel first wires the toolbar's back button.
 * It then observes subscriptionState, which replaces the loading placeholder with content and
 * fills the email, status and next billing date. A separate observer of planState fills the
 * current plan. The two buttons only hand navigation to PaymentScreens, and no state is kept
 * beyond the bound views.
 */
package unnamed

import android.view.View
import androidx.core.view.isVisible
import com.miretra.books.R
import feature.manage_sub.ManageInAppSubscriptionViewModel
import feature.payment.subs.cancel_flow.manage_subscription.view.ManageSubscriptionInfoView
import java.text.DateFormat
import org.koin.androidx.viewmodel.ext.android.getViewModel
import project.widget.SecNavigationView

/**
 * Screen for viewing and managing the subscription. Content comes from the manage-subscription
 * view model's state, and the buttons open the plans or the cancel flow.
 */
class ManageSubscriptionFragment : BaseFragment(R.layout.screen_manage_subscription, 6) {
    /**
     * LazyThreadSafetyMode.NONE resolves the view model on first access without synchronization,
     * so it must only be touched from one thread.
     */
    override val viewModel: ManageInAppSubscriptionViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel() }

    val contentWrapper: View by KtHelpers.bindView(R.id.wrapper_content, this)
    val loadingWrapper: View by KtHelpers.bindView(R.id.wrapper_loading, this)
    val toolbar: View by KtHelpers.bindView(R.id.toolbar_manage_subscription_flow, this)
    val emailInfo: View by KtHelpers.bindView(R.id.info_email, this)
    val statusInfo: View by KtHelpers.bindView(R.id.info_subscription_status, this)
    val currentPlanInfo: View by KtHelpers.bindView(R.id.info_current_plan, this)
    val nextBillingInfo: View by KtHelpers.bindView(R.id.info_next_billing_date, this)
    val changePlanButton: View by KtHelpers.bindView(R.id.btn_change_my_plan, this)

    val cancelButton: View by KtHelpers.bindView(R.id.btn_cancel_subscription, this)

    override fun bindViewModel() {
        RecyclerUtils.applyInsets(toolbar, WindowInsetsHandler(18))
        (toolbar as SecNavigationView).setOnBtnBackClickListener { onBackPressed() }

        (nextBillingInfo as ManageSubscriptionInfoView).setDividerVisible(false)

        // Handle state
        observe(viewModel.subscriptionState) { info ->
            loadingWrapper.isVisible = false
            // Every emission swaps loading for content, so the first state hides the spinner for
            // good. Email falls back to the empty-placeholder string when blank. The billing date
            // uses the same placeholder unless the timestamp is positive, so a Date at epoch 0
            // shows the placeholder.
            contentWrapper.isVisible = true
            (emailInfo as ManageSubscriptionInfoView).setValue(info.email.ifEmpty { getString(R.string.manage_subscription_empty) })
            val status = statusInfo as ManageSubscriptionInfoView
            // Status is chosen in order: active and recurring gives the "active" text with color
            // state 1; active without recurring gives "cancelled" with state 2; anything inactive
            // gives "none" with state 0, whatever recurringStatus says.
            when {
                info.isActive && info.recurringStatus -> status.show(R.string.manage_subscription_active, 1)
                info.isActive -> status.show(R.string.manage_subscription_cancelled, 2)
                else -> status.show(R.string.manage_subscription_none, 0)
            }
            (nextBillingInfo as ManageSubscriptionInfoView).setValue(
                if (info.nextBillingTime.time > 0) DateFormat.getDateInstance().format(info.nextBillingTime)
                else getString(R.string.manage_subscription_empty)
            )
        }
        (currentPlanInfo as ManageSubscriptionInfoView).setValue(getString(R.string.manage_subscription_empty))
        // Until planState emits, this field keeps the placeholder set just above, so the plan can
        // lag behind the other fields.
        observe(viewModel.planState) { plan -> (currentPlanInfo as ManageSubscriptionInfoView).setValue(plan.title) }

        // Handle events
        changePlanButton.setOnClickListener { PaymentScreens.open(this, PaymentScreens.inApp()) }
        cancelButton.setOnClickListener { PaymentScreens.open(this, PaymentScreens.cancelReason()) }
    }

    /**
     * Sets the text from a string resource and passes the integer straight to setValueColor; the
     * states used above are 0, 1 and 2.
     */
    private fun ManageSubscriptionInfoView.show(text: Int, state: Int) {
        setValue(getString(text))
        setValueColor(state)
    }
}
